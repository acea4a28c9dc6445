package alarm;

import t6.n_2;

/**
 * One shared instance whose e method produces the JSON for both adapters.
 */
public abstract class AlarmConverters {
    public static final n_2 gson = new n_2();
}
