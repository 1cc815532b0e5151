/*
 * Replaces only the build-system properties Robolectric reads to find the app's manifest and
 * resources. The rest of the run is RobolectricTestRunner's own.
 */
package testsupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test in the parent/student program: the resources apk that the build makes with the
 * manifest package renamed to one ending in ".parent" (test_config_parent.properties).
 */
public class ParentAppRunner extends RobolectricTestRunner {

    public ParentAppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        // The stream is closed by try-with-resources. A missing file fails the run with a message
        // naming the build step that produces it.
        try (InputStream in = ParentAppRunner.class.getResourceAsStream("/com/android/tools/test_config_parent.properties")) {
            if (in == null) {
                throw new IllegalStateException("test_config_parent.properties missing: run the build's generate-sources");
            }
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
