/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.DalneTor.model.response;

public class Creation_BSEcodeValuesResponse {
}
