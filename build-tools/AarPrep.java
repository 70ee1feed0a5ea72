/*
 * Prepares unpacked Android library archives for a build that compiles with plain kotlinc and
 * javac and tests with Robolectric. main runs the steps in a fixed order, and the helpers share
 * state only through static fields. loadFrameworkPublic must fill fwPublic, and collectMacros must
 * fill macros, before any copyRes call reads them. copyRes and the filters it calls add to
 * stubAttrs, log and counts, so the stub attr file, filter-log.txt and the aapt command are
 * written only after every library is copied. The R.txt that aapt writes for the app then supplies
 * every value in the library R classes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by exec-maven-plugin (java AarPrep.java ...) after maven-dependency-plugin has
 * unpacked every AAR into target/aar/<artifact>-<version>/.
 *
 * 1. Unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and
 *    surefire see them (target/classes is on every Maven class path).
 *    Class files that name the old support library (material-dialogs 0.9.6.0 is built on it) get
 *    those names mapped to androidx, as the Android Gradle plugin's jetifier does (JETIFY).
 * 2. Copies each AAR's res/ to target/android/res/<aar>/, dropping what Debian's aapt (Android 10,
 *    framework API 29) cannot compile: resource folders qualified -v30 and up, and references to
 *    framework attributes/resources unknown to framework-res.apk (android:lStar, ...). A styleable
 *    entry <attr name="android:X"/> is renamed to a local attr "android_X" so that the R field
 *    (e.g. R.styleable.ColorStateListItem_android_lStar) that the library's code reads still exists.
 * 3. Runs aapt package: R.java for the app package; then writes an R.java for every AAR package with
 *    the symbols listed in that AAR's R.txt (values taken from the app's R.txt),
 *    plus target/android/resources.ap_ (binary resources, for Robolectric).
 * 4. Writes com/android/tools/test_config.properties into target/test-classes, which is how
 *    Robolectric finds the manifest and the resources APK.
 */
public class AarPrep {
  /**
   * filterElement compares attribute namespace URIs against this, so framework attributes are
   * recognized whatever prefix a file binds to the namespace.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /**
   * Filled from "--key=value" arguments, and read both by main and by the aapt call in
   * loadFrameworkPublic.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Keyed by resource type, e.g. "attr" -> {"enabled", ...}. It stays empty when filter is off,
   * and every path that calls fwKnown is reached only when filter is on.
   */
  static Map<String, Set<String>> fwPublic = new HashMap<>(); // type -> public framework names
  /**
   * Holds the local "android_X" attr names made by filterValues, sorted and without duplicates.
   * main writes them as one values file after all copying.
   */
  static Set<String> stubAttrs = new TreeSet<>();
  static List<String> log = new ArrayList<>();
  /**
   * Every line added here ends up in filter-log.txt, which main writes before running aapt.
   */
  static boolean filter = true;            // api29: also drop what the API 29 framework lacks
  /**
   * Maps macro name to trimmed body across all archives; a name defined twice keeps the body read
   * last.
   */
  static Map<String, String> macros = new HashMap<>();
  static Map<String, Integer> counts = new TreeMap<>();   // aapt2-only syntax rewrites, by kind
  static void count(String k) { counts.merge(k, 1, Integer::sum); }
  /**
   * With filter on, a resource folder ending in -vN is dropped when N is at least this, e.g.
   * drawable-v31 is dropped and drawable-v29 is kept.
   */
  static int minDropApi = 30;

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      // Each argument must look like "--key=value": the first two characters are cut, so
      // "--aar-dir=target/aar" gives key "aar-dir". An argument without '=' throws
      // StringIndexOutOfBoundsException here.
      opt.put(a.substring(2, i), a.substring(i + 1));
    }
    // "syntax": only translate aapt2-only syntax (<macro>, <id/>, redeclared android: attrs);
    // "api29" (default): also drop what Debian's API 29 framework-res.apk does not define.
    filter = !"syntax".equals(opt.getOrDefault("filter", "api29"));
    long t0 = System.currentTimeMillis();
    Path aarDir = Paths.get(opt.get("aar-dir"));
    Path classes = Paths.get(opt.get("classes"));
    Path work = Paths.get(opt.get("work"));
    Path gen = Paths.get(opt.get("gen"));
    Files.createDirectories(classes);
    Files.createDirectories(work);
    // 0. unzip target/aar-files/X.aar -> target/aar/X/ (skipped when already up to date)
    Path aarFiles = Paths.get(opt.get("aar-files"));
    if (Files.isDirectory(aarFiles)) {
      try (Stream<Path> s = Files.list(aarFiles)) {
        // Sorting keeps the order of the unpacked directories the same on every run.
        for (Path f : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
          String n = f.getFileName().toString();
          // Strips ".aar", so "foo-1.0.aar" unpacks into aarDir/foo-1.0.
          Path d = aarDir.resolve(n.substring(0, n.length() - 4));
          Path stamp = d.resolve(".unzipped");
          // The stamp is written only after a complete unzip, so an interrupted unzip is redone on
          // the next run. An archive is skipped only when its stamp is at least as new as the
          // archive.
          if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(f)) >= 0) continue;
          // Clearing the directory first keeps files that an older archive had from surviving the
          // new unzip.
          deleteTree(d);
          unzipAll(f, d);
          Files.writeString(stamp, n);
        }
      }
    }
    // the AARs of this build are exactly the files in aar-files; unzipped dirs of others are stale
    List<Path> aars = new ArrayList<>();
    if (Files.isDirectory(aarDir)) {
      try (Stream<Path> s = Files.list(aarDir)) {
        for (Path d : s.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
          // Only directories with a matching .aar are kept. If the aar-files directory does not
          // exist, every unpacked directory is deleted.
          if (Files.exists(aarFiles.resolve(d.getFileName() + ".aar"))) aars.add(d);
          else deleteTree(d);
        }
      }
    }

    // 1. classes
    int jars = 0;
    for (Path aar : aars) {
      List<Path> js = new ArrayList<>();
      // classes.jar goes first, then the libs jars in sorted order. A later jar overwrites any
      // entry of the same name written before it.
      if (Files.exists(aar.resolve("classes.jar"))) js.add(aar.resolve("classes.jar"));
      Path libs = aar.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(js::add); }
      }
      for (Path j : js) { unzipClasses(j, classes); jars++; }
    }
    long t1 = System.currentTimeMillis();

    // 2. resources
    if (filter) loadFrameworkPublic(work);
    Path resOut = work.resolve("res");
    // The filtered resource tree is rebuilt from scratch, so files dropped in this run do not
    // linger from an earlier one.
    deleteTree(resOut);
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    String appPkg = manifestPackage(Paths.get(opt.get("manifest")));
    // All macros are gathered before any file is copied, because a file of one archive may use a
    // macro that another archive defines.
    for (Path aar : aars) collectMacros(aar.resolve("res"));
    for (Path aar : aars) {
      Path mf = aar.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        String p = manifestPackage(mf);
        if (p != null && !p.equals(appPkg)) packages.add(p);
      }
      Path res = aar.resolve("res");
      // A res folder that holds only empty directories gets no output folder and no -S argument.
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path out = resOut.resolve(aar.getFileName().toString());
        copyRes(res, out, aar.getFileName().toString());
        resDirs.add(out);
      }
    }
    Path stubDir = work.resolve("res-stubs");
    deleteTree(stubDir);
    // stubAttrs is complete only at this point, after every copyRes call has finished.
    if (!stubAttrs.isEmpty()) {
      Files.createDirectories(stubDir.resolve("values"));
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String a : stubAttrs) {
        // The broad format lets any value that a style or layout gives the renamed attr compile.
        sb.append("  <attr name=\"").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
      }
      sb.append("</resources>\n");
      Files.writeString(stubDir.resolve("values/aarprep_stub_attrs.xml"), sb.toString());
    }
    long t2 = System.currentTimeMillis();

    // 3. aapt
    deleteTree(gen);
    Files.createDirectories(gen);
    // "-m" makes package directories under the -J output. --output-text-symbols writes the app
    // R.txt into work, which rTxt reads below.
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", opt.get("manifest"), "-I", opt.get("framework"),
        "-J", gen.toString(), "-F", work.resolve("resources.ap_").toString(),
        "--output-text-symbols", work.toString()));
    Path appRes = Paths.get(opt.get("res"));
    // The -S order is app resources first, then the stub attrs, then each archive in sorted order.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    if (Files.isDirectory(stubDir)) { cmd.add("-S"); cmd.add(stubDir.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    String assets = opt.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
    // The command is saved before aapt runs, so it is still there to rerun by hand if aapt fails.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    for (Map.Entry<String, Integer> c : counts.entrySet()) log.add("aapt2 syntax: " + c.getKey() + " x" + c.getValue());
    // The log is written before aapt runs, because a failure ends the JVM below and would
    // otherwise lose it.
    Files.write(work.resolve("filter-log.txt"), log);
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Standard error is merged into standard output, and all of it is read before waitFor, so a
    // full pipe cannot stall aapt.
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    Files.writeString(work.resolve("aapt-output.txt"), out);
    if (rc != 0) {
      // Only the first 20000 characters go to the console; the full text stays in aapt-output.txt.
      System.err.println(out.length() > 20000 ? out.substring(0, 20000) + "\n...(see " + work.resolve("aapt-output.txt") + ")" : out);
      System.err.println("aapt failed with exit code " + rc + "; command in " + work.resolve("aapt-command.txt"));
      // Ends the JVM with aapt's own exit code, so the build step fails.
      System.exit(rc);
    }
    long t3 = System.currentTimeMillis();

    // R classes for the AAR packages. (aapt --extra-packages would write the full app R, ~3 MB,
    // once per package: 200 MB of sources for 67 packages, 40 s of aapt.) Instead each package gets
    // only the symbols its AARs' R.txt list, with the values aapt gave them in the app's R.txt.
    Map<String, String> appSyms = rTxt(work.resolve("R.txt"));
    Map<String, TreeMap<String, String>> pkgSyms = new TreeMap<>();   // pkg -> "type name" -> decl kind
    for (Path aar : aars) {
      Path rt = aar.resolve("R.txt");
      Path mf = aar.resolve("AndroidManifest.xml");
      // An archive needs both files: R.txt gives its symbols and the manifest gives the package to
      // write them into.
      if (!Files.exists(rt) || !Files.exists(mf)) continue;
      String pkg = manifestPackage(mf);
      // The app package is skipped because aapt has already written its R class.
      if (pkg == null || pkg.equals(appPkg)) continue;
      // Archives that share a package are merged into one symbol set and one R class.
      TreeMap<String, String> m = pkgSyms.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String l : Files.readAllLines(rt)) {
        String[] p = l.trim().split("\\s+");
        // Only the kind ("int" or "int[]") is kept, keyed by "type name". A line "int[] styleable
        // Foo { ... }" gives key "styleable Foo" with kind "int[]"; its value column is ignored.
        if (p.length >= 3) m.put(p[1] + " " + p[2], p[0]);
      }
    }
    List<String> missing = new ArrayList<>();
    int rFiles = 0;
    for (Map.Entry<String, TreeMap<String, String>> e : pkgSyms.entrySet()) {
      // A package whose R.txt lists nothing gets no R class.
      if (e.getValue().isEmpty()) continue;
      String pkg = e.getKey();
      StringBuilder sb = new StringBuilder("/* generated by AarPrep from R.txt */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
      String curType = null;
      for (Map.Entry<String, String> s2 : e.getValue().entrySet()) {
        String[] tn = s2.getKey().split(" ");
        // Keys sort by type first, and the space after the type sorts before letters, so all
        // "style X" keys come before all "styleable Y" keys. Each type therefore forms one run,
        // and a new nested class opens when the type changes.
        if (!tn[0].equals(curType)) {
          if (curType != null) sb.append("  }\n");
          curType = tn[0];
          sb.append("  public static final class ").append(curType).append(" {\n    private ").append(curType).append("() {}\n");
        }
        String v = appSyms.get(s2.getKey());
        boolean arr = s2.getValue().equals("int[]");
        // A symbol missing from the app R.txt, e.g. one whose resource was filtered out, gets 0 or
        // an empty array so the library code still compiles. It is listed in missing-symbols.txt.
        if (v == null) {
          missing.add(pkg + ": " + s2.getKey());
          v = arr ? "{ }" : "0";
        }
        sb.append("    public static final ").append(arr ? "int[] " : "int ").append(tn[1]).append(" = ").append(v).append(";\n");
      }
      if (curType != null) sb.append("  }\n");
      sb.append("}\n");
      // The path follows the package, e.g. com.example.lib -> gen/com/example/lib/R.java.
      Path rf = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(rf.getParent());
      Files.writeString(rf, sb.toString());
      rFiles++;
    }
    // The file is written even when the list is empty, replacing any earlier list.
    Files.write(work.resolve("missing-symbols.txt"), missing);

    // 4. Robolectric config
    Path tc = Paths.get(opt.get("test-classes")).resolve("com/android/tools/test_config.properties");
    Files.createDirectories(tc.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", Paths.get(opt.get("manifest")).toAbsolutePath().toString());
    p.setProperty("android_resource_apk", work.resolve("resources.ap_").toAbsolutePath().toString());
    // The assets key is set whenever the option is given, even if the directory does not exist.
    if (assets != null) p.setProperty("android_merged_assets", Paths.get(assets).toAbsolutePath().toString());
    p.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(tc)) { p.store(w, "written by AarPrep"); }

    // Prints one summary line with counts and the time taken by each phase, measured from t0 to
    // t3.
    System.out.printf("AarPrep: %d AARs, %d jars unzipped (%d ms), %d res dirs filtered (%d ms, %d lines in filter-log.txt, %d stub attrs), aapt %d ms, %d library R classes, %d R.txt symbols not in the app's R (set to 0, see %s)%n",
        aars.size(), jars, t1 - t0, resDirs.size(), t2 - t1, log.size(), stubAttrs.size(), t3 - t2, rFiles, missing.size(),
        work.resolve("missing-symbols.txt"));
  }

  // ---------------------------------------------------------------- classes
  static void unzipClasses(Path jar, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        String n = e.getName();
        // Skips directories (parents are created as needed), the jar manifest, module descriptors
        // and multi-release copies, none of which belong in the one merged class tree.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.startsWith("META-INF/versions/")) continue;
        // An entry whose normalized path lands outside dest is skipped.
        Path t = dest.resolve(n).normalize();
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        // Class files are written after jetifyClass and other entries are copied, both replacing
        // any existing file.
        if (n.endsWith(".class")) Files.write(t, jetifyClass(z.readAllBytes()));
        else Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** support-library name prefix -> androidx prefix; the first that matches is used */
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
    {"android/support/v4/app/", "androidx/fragment/app/"},
    {"android/support/v4/content/", "androidx/core/content/"},
    {"android/support/v4/util/", "androidx/collection/"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/graphics/", "androidx/core/graphics/"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
    {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
    {"android/support/v7/widget/", "androidx/appcompat/widget/"},
  };

  /**
   * Rewrites each occurrence of "android<sep>support<sep>" with the first JETIFY prefix that
   * matches at that spot, so specific classes must stay listed before their package. With sep '/',
   * "Landroid/support/v4/app/Fragment;" misses ActivityCompat, matches "android/support/v4/app/"
   * and becomes "Landroidx/fragment/app/Fragment;".
   */
  static String jetify(String s, char sep) {
    String old = "android" + sep + "support" + sep;
    // When there is no occurrence, the same string comes back unchanged.
    if (!s.contains(old)) return s;
    StringBuilder b = new StringBuilder();
    int i = 0, j;
    while ((j = s.indexOf(old, i)) >= 0) {
      b.append(s, i, j);
      i = j;
      for (String[] m : JETIFY) {
        String from = m[0].replace('/', sep);
        if (s.startsWith(from, j)) { b.append(m[1].replace('/', sep)); i = j + from.length(); break; }
      }
      // No mapping matched, e.g. "android/support/design/X". Only the generic prefix is copied,
      // and the scan goes on after it, so the rest is kept as is.
      if (i == j) { b.append(old); i = j + old.length(); }
    }
    return b.append(s.substring(i)).toString();
  }

  /** rewrites the UTF8 entries of a class file's constant pool with jetify(); other bytes stay */
  static byte[] jetifyClass(byte[] c) throws IOException {
    // ISO-8859-1 maps each byte to one char and back, so this check and the conversions below keep
    // every other byte exact. A class with no support name is returned unchanged.
    if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bo);
    // Copies the first 8 bytes (magic, minor and major version) unchanged.
    out.writeLong(in.readLong());                      // magic, minor, major
    int n = in.readUnsignedShort();
    out.writeShort(n);
    // Constant pool entries are numbered 1 to n-1.
    for (int k = 1; k < n; k++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      int len;
      switch (tag) {
        case 1:
          // A tag 1 (UTF8) entry is a length-prefixed byte string. Its rewritten bytes are written
          // with their new length, and because the rest of the class refers to constants by index,
          // not by offset, a longer entry shifts nothing that matters.
          byte[] u = new byte[in.readUnsignedShort()];
          in.readFully(u);
          byte[] v = jetify(new String(u, StandardCharsets.ISO_8859_1), '/').getBytes(StandardCharsets.ISO_8859_1);
          out.writeShort(v.length);
          out.write(v);
          continue;
        // Long and Double take 8 bytes and two pool slots, hence k++.
        case 5: case 6: len = 8; k++; break;
        // These are 2-byte entries: Class, String, MethodType, Module and Package.
        case 7: case 8: case 16: case 19: case 20: len = 2; break;
        // MethodHandle is a 1-byte kind plus a 2-byte index.
        case 15: len = 3; break;
        // Integer, Float, the member refs, NameAndType, Dynamic and InvokeDynamic are 4 bytes
        // each.
        default: len = 4;
      }
      byte[] r = new byte[len];
      in.readFully(r);
      out.write(r);
    }
    // Everything after the pool is copied verbatim; class and descriptor names live only in the
    // UTF8 entries rewritten above.
    in.transferTo(out);
    return bo.toByteArray();
  }

  static void unzipAll(Path zip, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        // The same containment rule as unzipClasses applies, but here every entry, including
        // META-INF, is extracted.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------------------------------------------------------------- resources
  static void loadFrameworkPublic(Path work) throws Exception {
    // The cached list is reused on later runs and is rebuilt only after the file is deleted.
    Path cache = work.resolve("framework-public.txt");
    List<String> lines;
    if (Files.exists(cache)) {
      lines = Files.readAllLines(cache);
    } else {
      Process pr = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", opt.get("framework"))
          .redirectErrorStream(true).start();
      // A dump line "spec resource 0x... android:attr/enabled: flags=0x..." gives groups "attr",
      // "enabled" and the flag bits. The name stops at the first colon.
      Pattern sp = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ android:([a-zA-Z0-9_]+)/([^:]+): flags=0x([0-9a-f]+)");
      lines = new ArrayList<>();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
        String l;
        while ((l = r.readLine()) != null) {
          Matcher m = sp.matcher(l);
          // SPEC_PUBLIC = 0x40000000; other bits are configuration flags
          if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) lines.add(m.group(1) + "/" + m.group(2));
        }
      }
      // A failed or empty dump throws before the cache is written, so a bad result is never
      // cached.
      if (pr.waitFor() != 0 || lines.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
      Files.write(cache, lines);
    }
    for (String l : lines) {
      int i = l.indexOf('/');
      // Splits at the first slash, so "style/Theme.Material" files "Theme.Material" under "style".
      fwPublic.computeIfAbsent(l.substring(0, i), k -> new HashSet<>()).add(l.substring(i + 1));
    }
  }

  /**
   * Accepts a name if the set for its type holds it either with dots turned into underscores or as
   * written, e.g. "Theme_Material" or "Theme.Material". An unknown type is never known.
   */
  static boolean fwKnown(String type, String name) {
    Set<String> s = fwPublic.get(type);
    return s != null && s.contains(name.replace('.', '_')) || s != null && s.contains(name);
  }

  /**
   * Only a -vN at the very end of the folder name counts, e.g. "values-v31" gives 31.
   */
  static final Pattern QUAL_API = Pattern.compile("-v(\\d+)$");
  // @android:type/name, ?android:attr/name, ?android:name, @android:type/name inside text
  static final Pattern FW_REF = Pattern.compile("[@?]android:(?:([a-zA-Z]+)/)?([A-Za-z0-9_.]+)");

  static void copyRes(Path res, Path out, String lib) throws Exception {
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : dirs.sorted().collect(Collectors.toList())) {
        if (!Files.isDirectory(d)) continue;
        String dn = d.getFileName().toString();
        Matcher m = QUAL_API.matcher(dn);
        // With filter off, no folder is dropped for its API level.
        if (filter && m.find() && Integer.parseInt(m.group(1)) >= minDropApi) {
          log.add(lib + ": dropped folder " + dn);
          continue;
        }
        Path od = out.resolve(dn);
        Files.createDirectories(od);
        try (Stream<Path> files = Files.list(d)) {
          for (Path f : files.sorted().collect(Collectors.toList())) {
            Path of = od.resolve(f.getFileName().toString());
            // Non-XML files such as images are copied byte for byte.
            if (f.toString().endsWith(".xml")) {
              filterXml(f, of, dn.startsWith("values"), lib + "/" + dn + "/" + f.getFileName());
            } else {
              Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  /** returns the first unknown framework reference in s, or null */
  static String unknownRef(String s, boolean attrContext) {
    // Every framework reference in the text is checked in order, and the first unknown one comes
    // back as "type/name", e.g. "?android:attr/lStar" gives "attr/lStar" when that attr is not
    // public.
    if (s == null || !s.contains("android:")) return null;
    Matcher m = FW_REF.matcher(s);
    while (m.find()) {
      String type = m.group(1);
      String name = m.group(2);
      if (type == null) {
        // "?android:foo" is an attr; "@android:foo" is unusual
        type = "attr";
      }
      if (!fwKnown(type, name)) return type + "/" + name;
    }
    return null;
  }

  /**
   * Reads only values* folders, and only files whose text contains "<macro" are parsed. Only
   * direct children of the root element are taken.
   */
  static void collectMacros(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : dirs.filter(x -> x.getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        try (Stream<Path> files = Files.list(d)) {
          for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
            if (!Files.readString(f).contains("<macro")) continue;
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
            for (Element e : children(doc.getDocumentElement())) {
              if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
            }
          }
        }
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static String inlineMacros(String v) {
    // Runs up to 10 passes, so a macro whose body names another macro resolves. With a="@macro/b"
    // and b="16dp", "@macro/a" becomes "@macro/b" and then "16dp". An unknown name throws and
    // stops the build.
    for (int i = 0; i < 10 && v != null && v.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(v);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        String r = macros.get(m.group(1));
        if (r == null) throw new IllegalStateException("unknown macro " + m.group());
        // quoteReplacement makes '$' and '\' in a macro body literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(r));
      }
      m.appendTail(sb);
      v = sb.toString();
    }
    return v;
  }

  /**
   * Walks text nodes and attribute values recursively. edits is a one-element array, so every
   * level of the recursion adds to the same count.
   */
  static void inlineMacrosInTree(Node n, int[] edits) {
    if (n instanceof Text) {
      String v = n.getNodeValue();
      if (v.contains("@macro/")) { n.setNodeValue(inlineMacros(v)); edits[0]++; count("@macro reference inlined"); }
    } else if (n instanceof Element) {
      NamedNodeMap as = n.getAttributes();
      for (int i = 0; i < as.getLength(); i++) {
        Attr a = (Attr) as.item(i);
        if (a.getValue().contains("@macro/")) { a.setValue(inlineMacros(a.getValue())); edits[0]++; count("@macro reference inlined"); }
      }
      for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) inlineMacrosInTree(c, edits);
    }
  }

  /** aapt2 resolves "@id/x" used before the "@+id/x" that defines it in the same file; aapt does not. */
  static void forwardIds(Element e, int[] edits) {
    NamedNodeMap as = e.getAttributes();
    for (int i = 0; i < as.getLength(); i++) {
      Attr a = (Attr) as.item(i);
      // Turns every "@id/" attribute value in the element tree into "@+id/", not only the ones
      // used before their definition.
      if (a.getValue().startsWith("@id/")) { a.setValue("@+id/" + a.getValue().substring(4)); edits[0]++; count("@id/ -> @+id/ in layout/xml"); }
    }
    for (Element c : children(e)) forwardIds(c, edits);
  }

  static void filterXml(Path in, Path out, boolean values, String where) throws Exception {
    String text = Files.readString(in);
    if (text.contains("android.support.")) {           // layouts naming support-library views
      // The jetified text is saved to out and becomes the input. A later Files.copy(in, out) then
      // copies a file onto itself, which Files.copy completes without copying, so the rewrite is
      // kept.
      Files.writeString(out, text = jetify(text, '.'));
      in = out;
    }
    // Text with none of these markers has nothing to rewrite and is copied byte for byte without
    // parsing.
    if (!text.contains("android:") && !text.contains("@macro/") && !text.contains("<macro") && !text.contains("<id ") && !text.contains("<dimen")) {
      Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      return;
    }
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getNamespaceURI and getLocalName calls in
    // filterElement.
    f.setNamespaceAware(true);
    Document doc;
    try {
      doc = f.newDocumentBuilder().parse(in.toFile());
    } catch (Exception e) {
      // An unparseable file is logged and copied unchanged, with no further filtering.
      log.add(where + ": not parsed (" + e.getMessage() + "), copied as is");
      Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      return;
    }
    int[] edits = {0};
    // Macros are expanded first, so filterValues can then drop the <macro> elements and unknownRef
    // sees the expanded values.
    inlineMacrosInTree(doc.getDocumentElement(), edits);
    // This runs even when filter is off, since it belongs to the aapt2 syntax rewrites.
    if (!values) forwardIds(doc.getDocumentElement(), edits);
    if (values) filterValues(doc, doc.getDocumentElement(), where, edits);
    else if (filter) filterElement(doc.getDocumentElement(), where, edits);
    // A file with no edits is copied rather than reserialized, so it keeps its original bytes and
    // formatting.
    if (edits[0] == 0) {
      Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      return;
    }
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    // The result is a snapshot, so callers may remove or replace children while looping over it.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static void filterValues(Document doc, Element resources, String where, int[] edits) {
    for (Element r : children(resources)) {
      String tag = r.getTagName();
      // The macro's uses were already inlined from the global map.
      if (tag.equals("macro")) { resources.removeChild(r); edits[0]++; count("<macro> removed"); continue; }   // inlined above
      if (tag.equals("id")) {   // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
        Element it = doc.createElement("item");
        it.setAttribute("type", "id");
        it.setAttribute("name", r.getAttribute("name"));
        resources.replaceChild(it, r);
        edits[0]++;
        count("<id/> -> <item type=id/>");
        continue;
      }
      if (tag.equals("dimen")) {
        // aapt2 accepts <dimen>30%</dimen> and <dimen>0.5</dimen>; aapt wants <item type="dimen">
        String v = r.getTextContent().trim();
        // "30%" gives fraction and "0.5", "5" or ".5" give float, while "16dp" matches neither and
        // stays a plain <dimen>. Only float adds format="float".
        String fmt = v.endsWith("%") ? "fraction" : v.matches("-?[0-9]*\\.?[0-9]+") ? "float" : null;
        if (fmt != null) {
          Element it = doc.createElement("item");
          it.setAttribute("name", r.getAttribute("name"));
          it.setAttribute("type", "dimen");
          if (fmt.equals("float")) it.setAttribute("format", "float");
          it.setTextContent(v);
          resources.replaceChild(it, r);
          edits[0]++;
          count("<dimen>" + fmt + "</dimen> -> <item type=dimen>");
          continue;
        }
      }
      // With filter off, only declare-styleable goes on to the steps below.
      if (!filter && !tag.equals("declare-styleable")) continue;
      if (tag.equals("declare-styleable")) {
        for (Element a : children(r)) {
          String n = a.getAttribute("name");
          // Text and child nodes of the entry are removed too, such as enum or flag values.
          if (n.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
            // a framework attr cannot be redefined; aapt2 tolerates a format here, aapt does not
            a.removeAttribute("format");
            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
            edits[0]++;
            count("format dropped from android: attr in declare-styleable");
          }
          // The rename keeps the styleable index and its R field; the stub file written by main
          // gives the new local name a definition.
          if (filter && n.startsWith("android:") && !fwKnown("attr", n.substring(8))) {
            String stub = "android_" + n.substring(8);
            a.setAttribute("name", stub);
            a.removeAttribute("format");
            stubAttrs.add(stub);
            log.add(where + ": styleable " + r.getAttribute("name") + " attr " + n + " -> local " + stub);
            edits[0]++;
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        String parent = r.getAttribute("parent");
        // A parent "android:Theme.Material" is checked as "@android:style/Theme.Material", and
        // "android:style/X" as "@android:style/X". Other parents are checked as written and can
        // only fail if they contain "android:".
        String bad = unknownRef(parent.startsWith("android:") ? "@" + (parent.contains("/") ? parent : parent.replace("android:", "android:style/")) : parent, false);
        if (bad != null) {
          // keep the attribute (an absent parent would make "A.B" inherit from "A")
          log.add(where + ": style " + r.getAttribute("name") + " parent " + parent + " unknown -> parent=\"\"");
          r.setAttribute("parent", "");
          edits[0]++;
        }
        for (Element it : children(r)) {
          String n = it.getAttribute("name");
          // Items naming a framework attr that is not public are removed. The loop continues on
          // the snapshot, so later items are still checked.
          if (n.startsWith("android:") && !fwKnown("attr", n.substring(8))) {
            log.add(where + ": style " + r.getAttribute("name") + " item " + n + " removed");
            r.removeChild(it);
            edits[0]++;
            continue;
          }
          // An item whose value refers to an unknown framework resource is removed, and the style
          // is kept.
          String b2 = unknownRef(it.getTextContent(), false);
          if (b2 != null) {
            log.add(where + ": style " + r.getAttribute("name") + " item " + n + " value refs " + b2 + " -> removed");
            r.removeChild(it);
            edits[0]++;
          }
        }
        continue;
      }
      // plain value resources (color, dimen, item, array, attr with enum, ...)
      String b = unknownRef(r.getTextContent(), false);
      // getTextContent joins all descendant text, so an array with one bad item is removed as a
      // whole.
      if (b != null) {
        log.add(where + ": <" + tag + " name=" + r.getAttribute("name") + "> refs unknown " + b + " -> removed");
        resources.removeChild(r);
        edits[0]++;
      }
    }
  }

  static void filterElement(Element e, String where, int[] edits) {
    NamedNodeMap attrs = e.getAttributes();
    List<Attr> drop = new ArrayList<>();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      // An attribute in the framework namespace whose name is not a public attr is dropped,
      // whatever its value.
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwKnown("attr", a.getLocalName())) {
        drop.add(a);
        log.add(where + ": <" + e.getTagName() + "> attribute android:" + a.getLocalName() + " removed");
        continue;
      }
      String b = unknownRef(a.getValue(), false);
      if (b != null) {
        drop.add(a);
        log.add(where + ": <" + e.getTagName() + "> " + a.getName() + "=" + a.getValue() + " refs unknown " + b + " -> removed");
      }
    }
    // Removal waits until after the loop because removing from the live NamedNodeMap during
    // indexed iteration would skip entries.
    for (Attr a : drop) { e.removeAttributeNode(a); edits[0]++; }
    for (Element c : children(e)) filterElement(c, where, edits);
  }

  // ---------------------------------------------------------------- misc
  static String manifestPackage(Path mf) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // The parse is not namespace-aware; "package" is unprefixed, and a missing attribute reads as
    // "" and becomes null.
    Document d = f.newDocumentBuilder().parse(mf.toFile());
    String p = d.getDocumentElement().getAttribute("package");
    return p.isEmpty() ? null : p;
  }

  /** "type name" -> value ("0x7f010000", "3" or "{ 0x..., 0x... }") */
  static Map<String, String> rTxt(Path rtxt) throws IOException {
    Map<String, String> s = new HashMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      // The limit of 4 keeps an array value with spaces in one part: "int[] styleable Foo { 0x1,
      // 0x2 }" maps "styleable Foo" to "{ 0x1, 0x2 }". Lines with fewer parts are skipped.
      String[] p = l.trim().split("\\s+", 4);
      if (p.length >= 4) s.put(p[1] + " " + p[2], p[3].trim());
    }
    return s;
  }

  static boolean hasFiles(Path d) throws IOException {
    // Returns true if a regular file exists at any depth, so a tree of empty folders counts as
    // empty.
    try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Files are deleted as they are visited, and each directory after its contents. A missing path
    // is a no-op.
    Files.walkFileTree(p, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
      @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
    });
  }
}
