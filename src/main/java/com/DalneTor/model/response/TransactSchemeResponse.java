/*
 * Lists schemes, each with a name, a nav value and nav date as text, a category, and a three-year
 * return as a double. Sorting.COMPARE_BY_NAME orders these entries by name.
 */
package com.DalneTor.model.response;

import java.util.List;

public class TransactSchemeResponse {
    private String status;
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObjectBean {
        private String schemeName;
        private String nav;
        private String navDate;
        private String category;
        /**
         * A primitive double, so an unset return reads as 0.0, not null.
         */
        private double threeYearsReturns;

        public String getSchemeName() {
            return schemeName;
        }

        public String getNav() {
            return nav;
        }

        public String getNavDate() {
            return navDate;
        }

        public String getCategory() {
            return category;
        }

        public double getThreeYearsReturns() {
            return threeYearsReturns;
        }
    }
}
