import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step run by exec-maven-plugin (java Sources.java ...) before the compilers: links every
 * source under src/main/java and stubs/ into target/app-src/main and target/app-src/stubs, the
 * source roots that kotlinc and javac see, leaving out the files named in excluded-sources.txt
 * (paths under src/main/java or stubs/, one a line, '#' starts a comment). With --all=true the list
 * is ignored, so that one build shows the errors of every file. A compiler error in
 * target/app-src/main/X stands for src/main/java/X, one in target/app-src/stubs/X for stubs/X.
 */
public class Sources {
  public static void main(String[] args) throws IOException {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) opt.put(a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path base = Paths.get(opt.get("base"));
    Path out = Paths.get(opt.get("out"));
    boolean all = "true".equals(opt.get("all"));
    Set<String> excluded = new HashSet<>();
    if (!all) {
      for (String line : Files.readAllLines(base.resolve("excluded-sources.txt"))) {
        String s = line.replaceAll("#.*", "").trim();
        if (!s.isEmpty()) excluded.add(s);
      }
    }
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int linked = 0, left = 0;
    for (String root : new String[] {"src/main/java", "stubs"}) {
      Path dir = base.resolve(root);
      if (!Files.isDirectory(dir)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(dir)) {
        files = s.filter(Files::isRegularFile)
            .filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
            .collect(Collectors.toList());
      }
      for (Path f : files) {
        String rel = base.relativize(f).toString().replace('\\', '/');
        String name = rel.startsWith("src/main/java/") ? rel.substring("src/main/java/".length()) : rel;
        if (excluded.contains(rel) || excluded.contains(name)) { left++; continue; }
        Path target = out.resolve(root.equals("stubs") ? "stubs" : "main").resolve(dir.relativize(f));
        Files.createDirectories(target.getParent());
        Files.createLink(target, f);
        linked++;
      }
    }
    System.out.println("Sources: " + linked + " files to compile, " + left + " left out by excluded-sources.txt"
        + (all ? " (--all: list ignored)" : ""));
  }
}
