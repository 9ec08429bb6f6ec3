/*
 * A response with a status, a reasonCode and a list of entries, each holding salutation, first and
 * last name, photo and logo strings; only getters exist. DatabaseManager stores one entry as the
 * rm record and reads it back through getRmData.
 */
package com.DalneTor.model.response;

import java.util.List;

public class ARNListResponse {
    private String status;
    private String reasonCode;
    private List<ResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * DatabaseManager saves this entry as Gson JSON, so renaming a field changes the stored key,
     * and rows saved before the rename read back with that field null.
     */
    public static class ResponseListObject {
        private String salutation;
        private String firstName;
        private String lastName;
        private String photo;
        private String logo;

        public String getSalutation() {
            return salutation;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getLogo() {
            return logo;
        }
    }
}
