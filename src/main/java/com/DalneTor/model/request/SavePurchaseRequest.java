/*
 * Holds only an empty nested Serializable class, GoalNMFData, which has no fields.
 */
package com.DalneTor.model.request;

import java.io.Serializable;

public class SavePurchaseRequest {

    public static class GoalNMFData implements Serializable {
    }
}
