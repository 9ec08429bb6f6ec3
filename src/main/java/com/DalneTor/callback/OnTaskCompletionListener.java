/*
 * Completion callback with an OK flag, a tag, and the result data.
 */
package com.DalneTor.callback;

public interface OnTaskCompletionListener {
    void taskComplete(boolean isResponseOK, String tag, Object data);
}
