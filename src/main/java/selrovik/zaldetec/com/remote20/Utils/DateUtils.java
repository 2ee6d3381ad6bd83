package selrovik.zaldetec.com.remote20.Utils;

import com.zaldetec.valdalor.commons.DatetimeKt;

/**
 * Date helpers for Java callers.
 */
public class DateUtils {

    /**
     * An ISO 8601 date as a long date and a short time of the default locale; empty when it does
     * not parse.
     */
    public static String ConvertDateFromISO(String iso) {
        return DatetimeKt.ConvertDateFromISO(iso, 0L);
    }
}
