// Build tool: rewrites the support-library references of the AARs in <in> to AndroidX (jetifier-processor,
// the driver that the unserved jetifier-standalone would be) and writes them to <out>.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds one input-to-output mapping per AAR in in that has no up-to-date copy in out, then
 * jetifies all of them in a single processor run.
 */
public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]), out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> mappings = new HashSet<>();
        File[] aars = in.listFiles((dir, name) -> name.endsWith(".aar"));
        // listFiles gives null when in is not a readable folder, so the tool then does nothing.
        if (aars == null) return;
        for (File aar : aars) {
            File target = new File(out, aar.getName());
            // A missing target reports lastModified 0, so it is always queued; an existing target
            // is redone only when older than its AAR.
            if (target.lastModified() < aar.lastModified()) mappings.add(new FileMapping(aar, target));
        }
        // With nothing stale, the processor and its default config are never loaded.
        if (mappings.isEmpty()) return;
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform2(mappings, true, false);
        System.out.println("jetified " + mappings.size() + " AAR(s) into " + out);
    }
}
