/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.DalneTor.model.request;

public class AssetNameList {
}
