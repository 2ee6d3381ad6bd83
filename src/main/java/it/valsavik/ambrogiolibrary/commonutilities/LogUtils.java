package it.valsavik.ambrogiolibrary.commonutilities;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser;
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup;

import it.valsavik.ambrogiolibrary.database.model.AmbrogioLog;

import java.util.Locale;

/**
 * The texts of a robot's error log records, in the language of the phone (English when the error
 * list has none in it): the error's title, its cause and how to solve it. The error list is the
 * one ErrorLogXmlParser read at start-up.
 */
public class LogUtils {
    private final Context mContext;

    public LogUtils(Context context) {
        mContext = context;
    }

    private String language() {
        Locale locale = mContext.getResources().getConfiguration().locale;
        String language = locale != null ? locale.getLanguage() : null;
        return language == null || language.isEmpty() ? "en" : language;
    }

    @Nullable
    private ErrorGroup.ErrorItem find(@Nullable AmbrogioLog.ErrorLog error) {
        return error != null ? ErrorLogXmlParser.Companion.getError(error.getCode(), language()) : null;
    }

    public String getRecordTitle(AmbrogioLog.ErrorLog error) {
        return ErrorLogXmlParser.Companion.findTitle(error.getCode(), language());
    }

    /** The cause of the error; null without an error. */
    public String getErrorCause(@Nullable AmbrogioLog.ErrorLog error) {
        ErrorGroup.ErrorItem item = find(error);
        return item != null ? item.getCause() : null;
    }

    /** How to solve the error; null without an error. */
    public String getErrorSolving(@Nullable AmbrogioLog.ErrorLog error) {
        ErrorGroup.ErrorItem item = find(error);
        return item != null ? item.getSolving() : null;
    }
}
