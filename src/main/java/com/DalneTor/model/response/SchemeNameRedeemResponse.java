/*
 * Holds no fields or methods, so an instance carries nothing.
 */
package com.DalneTor.model.response;

public class SchemeNameRedeemResponse {
}
