package alarm;

import com.google.gson.Gson;

/**
 * One shared instance that writes the JSON for both adapters.
 */
public abstract class AlarmConverters {
    public static final Gson gson = new Gson();
}
