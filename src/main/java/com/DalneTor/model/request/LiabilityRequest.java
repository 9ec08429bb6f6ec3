/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.DalneTor.model.request;

public class LiabilityRequest {
}
