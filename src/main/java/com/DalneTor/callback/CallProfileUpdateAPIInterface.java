/*
 * One-method callback asking the implementer to run the profile-update call.
 */
package com.DalneTor.callback;

public interface CallProfileUpdateAPIInterface {
    void callProfileUpdateApi();
}
