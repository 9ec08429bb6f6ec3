/*
 * A response with a status and a list of entries, each a code value plus an isChecked flag. Only
 * that flag has a setter, so callers can change it after the entry is built.
 */
package com.DalneTor.model.response;

import java.util.List;

public class MasterDataResponse {
    private String status;
    private List<ResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObject {
        private String codeValue;
        /**
         * The isChecked flag is an int, not a boolean, and it is 0 when absent.
         */
        private int isChecked;

        public String getCodeValue() {
            return codeValue;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
