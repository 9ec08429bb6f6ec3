/*
 * An empty class: no fields, getters or setters are declared.
 */
package com.DalneTor.model.response;

public class SchemeResponse {
}
