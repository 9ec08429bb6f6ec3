/*
 * One-method callback that passes getMenuItem a single visibility flag.
 */
package com.DalneTor.callback;

public interface ClientProfileMenuInterface {
    void getMenuItem(boolean isVisible);
}
