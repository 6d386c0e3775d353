/*
 * Holds a validation outcome type with an optional message key and parameters, turning them into
 * text through MessageHelper only when asked; shared constants cover success and a missing
 * required value.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;

/**
 * Summary of validation result.
 */
public class ValidationResult {
    public static enum Type {
        success,
        warning,
        error
    }

    /**
     * The fields have no setters, so these shared instances can be handed to every caller.
     */
    public static final ValidationResult SUCCESS = new ValidationResult(Type.success);
    public static final ValidationResult NULL_VALUE_ERROR =
        new ValidationResult(Type.error, "ERROR_REQUIRED_VALUE_NULL", null);

    /**
     * Constructor.
     * @param result
     */
    public ValidationResult(Type result) {
        mResult = result;
    }

    /**
     * Constructor.
     * @param result
     * @param message
     * @param params
     */
    public ValidationResult(Type result, String message, Object[] params) {
        mResult = result;
        mMessageKey = message;
        mMessageParams = params;
    }

    public Type getResult() {
        return mResult;
    }

    public String getMessage() {
        // Resolves the text on each call; for SUCCESS both the key and the parameters are null.
        return MessageHelper.get(mMessageKey, mMessageParams);
    }

    private Type mResult = null;
    private String mMessageKey = null;
    private Object[] mMessageParams = null;
}
