/*
 * Provides a comparator that orders scheme entries by name, ignoring case.
 */
package com.DalneTor.util;

import com.DalneTor.model.response.TransactSchemeResponse;

import java.util.Comparator;

public class Sorting {
    public static final Comparator<TransactSchemeResponse.ResponseListObjectBean> COMPARE_BY_NAME =
            new Comparator<TransactSchemeResponse.ResponseListObjectBean>() {
                @Override
                public int compare(TransactSchemeResponse.ResponseListObjectBean one, TransactSchemeResponse.ResponseListObjectBean other) {
                    // String.valueOf turns a null name into "null", so it sorts as that text
                    // instead of throwing; "alpha" comes before "Beta" because case is ignored.
                    return String.valueOf(one.getSchemeName()).compareToIgnoreCase(String.valueOf(other.getSchemeName()));
                }
            };
}
