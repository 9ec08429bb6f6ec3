/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.DalneTor.model.request;

public class InsuranceRequest {
}
