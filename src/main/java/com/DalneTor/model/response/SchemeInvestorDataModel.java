/*
 * Nests a status with one response object that holds two allocation lists, one by company and one
 * by sector. Each entry pairs a name with an allocation kept as text, so any sum or chart value
 * has to be parsed from it.
 */
package com.DalneTor.model.response;

import java.util.List;

public class SchemeInvestorDataModel {
    private String status;
    private ResponseObject responseObject;

    public String getStatus() {
        return status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject {
        /**
         * Either list is null until filled; the two lists are independent and need not match in
         * length.
         */
        private List<CompanyWiseAssetAlloc> companyWiseAssetAlloc;
        private List<SectorWiseAssetAlloc> sectorWiseAssetAlloc;

        public List<CompanyWiseAssetAlloc> getCompanyWiseAssetAlloc() {
            return companyWiseAssetAlloc;
        }

        public List<SectorWiseAssetAlloc> getSectorWiseAssetAlloc() {
            return sectorWiseAssetAlloc;
        }

        public static class CompanyWiseAssetAlloc {
            private String companyName;
            private String allocation;

            public String getCompanyName() {
                return companyName;
            }

            public String getAllocation() {
                return allocation;
            }
        }

        public static class SectorWiseAssetAlloc {
            private String sectorName;
            private String allocation;

            public String getSectorName() {
                return sectorName;
            }

            public String getAllocation() {
                return allocation;
            }
        }
    }
}
