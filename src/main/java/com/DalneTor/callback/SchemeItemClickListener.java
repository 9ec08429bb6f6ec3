/*
 * Click callback that receives the tapped scheme item and its view.
 */
package com.DalneTor.callback;

import android.view.View;

import com.DalneTor.model.response.TransactSchemeResponse;

public interface SchemeItemClickListener {
    void onItemClick(TransactSchemeResponse.ResponseListObjectBean scheme, View view);
}
