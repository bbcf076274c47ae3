/*
 * Holds an Environment fixed at construction and five mutable String fields, text1 to text5, each
 * set to an empty string so none starts null.
 */
package auth.serialization;

import com.evrinex.autocad.services.common.Environment;

public final class EnvironmentConfig {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public final Environment environment;

    public EnvironmentConfig(Environment environment) {
        this.environment = environment;
        text1 = "";
        text2 = "";
        text3 = "";
        text4 = "";
        text5 = "";
    }

}
