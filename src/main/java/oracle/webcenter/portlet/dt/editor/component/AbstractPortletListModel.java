package oracle.webcenter.portlet.dt.editor.component;

import javax.swing.DefaultListModel;

import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;

/**
 * The base abstract implementation of a javax.swing.ListModel for Portlet Definition Editor. This base
 * class adds additional functionality beyond DefaultListModel, as all custom portlet editors MUST use this
 * class as the base class for managing their underlying data model.
 *
 * @see javax.swing.DefaultListModel
 *
 */
public abstract class AbstractPortletListModel extends DefaultListModel {

    /**
     * Validates the candidate value against semantic rules in the Portlet Editor.  If the candidate
     * is not a legal value, a ValidationResult is returned.
     * The 'value' can be null which may represent an empty value (but determined on a per editor case-by-case basis).
     * Null is NOT the same as empty string.
     * The supplied context is guaranteed to be the same context passed to the editor, which may be helpful
     * in interacting with other objects via their providers.  For example, when database table is
     * passed to a custom editor, you may want to use the context to get the underlying database connection
     * via the DB Table Provider to determine if the candidate value is a valid value against the database.
     * This is a runtime edit-time decision based on what Providers are registered with 'context'.
     *
     * @param context context to determine if there are other providers via which you can get further information
     *                        to conduct your validation.
     * @param row row the candidate value lives in
     * @param value the candidate value
     * @return null implies the candidate is a valid value.  Non-null implies the candidate is invalid and the
     *                returned ValidationResult says why.
     *
     */
    public abstract ValidationResult validateValue(Context context, int row, String value);
}
