/*
 * Maps a subscription id to its SIM slot index, or to INVALID_SIM_SLOT_INDEX when the slot cannot
 * be found. From Android 10 it calls the public SubscriptionManager.getSlotIndex through a nested
 * class. On older versions it looks up a static method by reflection once, caches it in slotMethod
 * and invokes it.
 */
package com.talrimex.telenormywallet;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

@RequiresApi(22)
public class SimSlotHelper {

    /**
     * Returns slot index of the sim, for given subscription Id, or -1 if it cannot be determined.
     * Requires API level 22.
     */
    public static int slotIndex(int subscriptionId) {
        if (subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return SlotIndexApi29.slotIndex(subscriptionId);
        } else {
            try {
                if (slotMethod == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The method looked up is getSlotIndex from Android 8.0 and getSlotId
                        // before that; both take the subscription id.
                        Method method = SubscriptionManager.class.getDeclaredMethod("getSlotIndex", int.class);
                        slotMethod = method;
                    } else {
                        Method method = SubscriptionManager.class.getDeclaredMethod("getSlotId", int.class);
                        slotMethod = method;
                    }
                    slotMethod.setAccessible(true);
                }
                // The call uses a null receiver, so the looked-up method must be static. A null
                // result falls through to the invalid index.
                Integer index = (Integer) slotMethod.invoke(null, subscriptionId);
                if (index != null) {
                    return index;
                }
            } catch (NoSuchMethodException e) {
                // Ignore exception
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
        // Also reached when reflection throws, because those exceptions are caught without
        // rethrowing.
        return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static class SlotIndexApi29 {
        @DoNotInline
        public static int slotIndex(int subscriptionID) {
            return SubscriptionManager.getSlotIndex(subscriptionID);
        }
    }

    public static Method slotMethod;
}
