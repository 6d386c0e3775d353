package oracle.webcenter.portlet.dt.editor.utils;

import javax.swing.JComponent;

import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.Context;
import oracle.javatools.ui.Borders;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;

/**
 * Utilities for supporting components having borders
 * based on the validation result of model elements.
 */
public class BorderUtils {

    /**
     * For a given component, sets a colored border based
     * on the validation returned from isAttributeValid
     *
     * @param ideContext The context
     * @param component the component
     * @param owningElement The owning element
     * @param xmlKey the key of the element to validate
     * @param value the value to validate
     */
    public static void applyComponentBorder(
            Context ideContext,
            JComponent component,
            XmlElementNode owningElement,
            XmlKey xmlKey,
            String value) {

        // The element does the validation; this overload only passes its result on, so the tooltip
        // and border rules live in the overload below.
        ValidationResult result = owningElement.isAttributeValid(ideContext, xmlKey, value);
        applyComponentBorder(component, result);
    }

    /**
     * For a given component, sets a colored border based
     * on the passed in validation result.
     *
     * @param component the component
     * @param result the result to use for border, tooltip
     */
    public static void applyComponentBorder(
            JComponent component,
            ValidationResult result) {

        // result must not be null. Each branch restores the original border before attaching a new
        // one, so switching between error and warning never leaves both borders attached.
        if (result.getResult() == ValidationResult.Type.error) {
            component.setToolTipText(result.getMessage());
            // First restore the original border removing both warning and error states
            Borders.restoreBorder(component);
            // Attach error border
            Borders.attachErrorBorder(component);
        } else if (result.getResult() == ValidationResult.Type.warning) {
            component.setToolTipText(result.getMessage());
            // First restore the original border removing both warning and error states
            Borders.restoreBorder(component);
            // Attach warning border
            Borders.attachWarningBorder(component);
        } else {
            // Any result type other than error or warning clears the tooltip and leaves only the
            // original border.
            component.setToolTipText(null);
            // First restore the original border removing both warning and error states
            Borders.restoreBorder(component);
        }
    }

    private BorderUtils() {}
}
