package sample.portlet;

import java.util.Collections;

import javax.portlet.PortletPreferences;
import javax.portlet.PreferencesValidator;
import javax.portlet.ValidatorException;

/** Checks that at least one city is configured. */
public class WeatherPreferencesValidator implements PreferencesValidator {
  public void validate(PortletPreferences preferences) throws ValidatorException {
    String[] cities = preferences.getValues("cities", new String[0]);
    if (cities.length == 0) {
      throw new ValidatorException("At least one city is required.",
          Collections.singletonList("cities"));
    }
  }
}
