import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Pins aapt's resource ids to the values of the hand-kept R class(es): writes OUT_DIR/values/public.xml
 * (one <public> per R field, R.styleable excluded) and OUT_DIR/values/ids.xml (every pinned id declared
 * in values: aapt v1 checks public.xml before it collects @+id/ from layouts).
 *
 * Run as a single-file source program (JDK 11+):
 *   java GenPublicXml.java OUT_DIR [--res RES_DIR]... [--defined R.txt] [--skip PATH_PART]... R_FILE_OR_DIR...
 *   a folder stands for every R.java and R$type.java below it; --skip leaves out the files whose path has PATH_PART
 *   --res      resource folders to scan for real names: R turns "Theme.App" into Theme_App
 *   --defined  R.txt of an aapt run without these pins: pins only the names defined there (ids always)
 *              and lists the others (aapt fails on a pinned name that no resource defines)
 * Fails when two R files give one resource different values.
 */
public class GenPublicXml {
    private static final Pattern CLASS = Pattern.compile("\\bclass\\s+(?:R\\$)?(\\w+)\\s*\\{");
    private static final Pattern FIELD = Pattern.compile(
            "(?:static\\s+final\\s+int\\s+|^\\s*)(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
    private static final Pattern NAME = Pattern.compile("\\bname\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        List<Path> resDirs = new ArrayList<>();
        List<Path> rFiles = new ArrayList<>();
        Path defined = null;
        List<String> skips = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--res")) resDirs.add(Paths.get(args[++i]));
            else if (args[i].equals("--defined")) defined = Paths.get(args[++i]);
            else if (args[i].equals("--skip")) skips.add(args[++i]);
            else if (Files.isDirectory(Paths.get(args[i]))) {
                try (Stream<Path> s = Files.walk(Paths.get(args[i]))) {
                    s.filter(p -> p.getFileName().toString().matches("R(\\$\\w+)?\\.java")).sorted().forEach(rFiles::add);
                }
            } else rFiles.add(Paths.get(args[i]));
        }

        // type -> name -> id
        Map<String, Map<String, Integer>> pins = new TreeMap<>();
        rFiles.removeIf(r -> skips.stream().anyMatch(k -> r.toString().contains(k)));
        for (Path r : rFiles) {
            String type = null;
            for (String line : Files.readAllLines(r, StandardCharsets.UTF_8)) {
                Matcher c = CLASS.matcher(line);
                if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                if (type == null || type.equals("styleable")) continue;
                Matcher f = FIELD.matcher(line);
                if (!f.find()) continue;
                String v = f.group(2);
                int id = v.startsWith("0x") || v.startsWith("0X") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
                Integer old = pins.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), id);
                if (old != null && old != id) {
                    throw new IllegalStateException(type + "/" + f.group(1) + ": " + hex(old) + " vs " + hex(id) + " in " + r);
                }
            }
        }

        // R field names are resource names with '.' (and '-', ':') turned into '_'
        Map<String, String> realNames = new HashMap<>();
        Set<String> exact = new HashSet<>();
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path x : (Iterable<Path>) s.filter(p -> p.getParent() != null
                        && p.getParent().getFileName().toString().startsWith("values")
                        && p.toString().endsWith(".xml"))::iterator) {
                    Matcher m = NAME.matcher(Files.readString(x, StandardCharsets.UTF_8));
                    while (m.find()) {
                        String n = m.group(1);
                        exact.add(n);
                        if (n.indexOf('.') >= 0) realNames.putIfAbsent(n.replace('.', '_'), n);
                    }
                }
            }
        }

        Set<String> definedSyms = null;
        if (defined != null) {
            definedSyms = new HashSet<>();
            for (String line : Files.readAllLines(defined, StandardCharsets.UTF_8)) {
                String[] p = line.trim().split("\\s+");
                if (p.length >= 3 && p[0].equals("int")) definedSyms.add(p[1] + "/" + p[2]);
            }
        }

        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated by tools/GenPublicXml.java from the hand-kept R: do not edit -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated by tools/GenPublicXml.java: aapt v1 wants pinned ids declared in values -->\n<resources>\n");
        int count = 0;
        List<String> dropped = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> t : pins.entrySet()) {
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                // ids need no filter: ids.xml below declares them
                if (definedSyms != null && !t.getKey().equals("id") && !definedSyms.contains(t.getKey() + "/" + e.getKey())) {
                    dropped.add(t.getKey() + "/" + e.getKey());
                    continue;
                }
                String name = exact.contains(e.getKey()) ? e.getKey() : realNames.getOrDefault(e.getKey(), e.getKey());
                pub.append("    <public type=\"").append(t.getKey()).append("\" name=\"").append(name)
                        .append("\" id=\"").append(hex(e.getValue())).append("\" />\n");
                if (t.getKey().equals("id")) ids.append("    <item type=\"id\" name=\"").append(name).append("\" />\n");
                count++;
            }
        }
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/public.xml"), pub.append("</resources>\n").toString(), StandardCharsets.UTF_8);
        Files.writeString(out.resolve("values/ids.xml"), ids.append("</resources>\n").toString(), StandardCharsets.UTF_8);
        System.out.println("GenPublicXml: " + count + " pinned resources" + (dropped.isEmpty() ? "" : ", not defined so not pinned: " + dropped));
    }

    private static String hex(int v) {
        return String.format("0x%08x", v);
    }
}
