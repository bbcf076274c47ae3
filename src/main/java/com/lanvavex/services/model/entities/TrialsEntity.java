/*
 * Holds a user's startable trials and redeemed trials, where each redeemed record embeds its trial
 * product.
 */
package com.lanvavex.services.model.entities;

import java.util.ArrayList;
import java.util.HashMap;

public class TrialsEntity {
    public ArrayList<TrialEntity> user_available_trials;
    public ArrayList<TrialHistoryEntity> user_redeemed_trials;

    public static class TrialEntity {
        public String product_id;
        public String name;
        public int level;
        public int priority;
        public int period_minutes;
        public boolean is_active;
        public HashMap<String, String> additional_data;
    }

    public static class TrialHistoryEntity{
        public String product_name;
        public String trial_id;
        /**
         * Both date and expiry stay as plain strings; nothing here parses them.
         */
        public String date;
        public String expiry;
        public int user_id;
        public TrialEntity trial_product;
    }
}
