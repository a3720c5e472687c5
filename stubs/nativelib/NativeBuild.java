package nativelib;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.XorStringHelper;

/**
 * Build step for the stand-in of App's native library (stubs/jni/appnative.c): compiles it with gcc for this
 * machine into target/native, under the name that App's own System.loadLibrary call asks for. That name is read
 * from App.java (its string table and the loadLibrary call's slice) and turned into text by the app's decoder.
 */
public final class NativeBuild {
    public static void main(String[] args) throws Exception {
        String app = new String(Files.readAllBytes(new File("src/main/java/com/ixtevex/android/tv/App.java").toPath()), StandardCharsets.UTF_8);
        Matcher table = Pattern.compile("encodedStrings = new short\\[\\] \\{([^}]*)\\}").matcher(app);
        Matcher call = Pattern.compile("System\\.loadLibrary\\(\\w+\\.\\w+\\(encodedStrings, (\\d+), (\\d+), (\\d+)\\)\\)").matcher(app);
        if (!table.find() || !call.find()) throw new IllegalStateException("App.java: no loadLibrary call found");
        String[] items = table.group(1).replaceAll("\\s", "").split(",");
        short[] data = new short[items.length];
        for (int i = 0; i < items.length; i++) data[i] = Short.parseShort(items[i]);
        String name = XorStringHelper.decodeChars(data, Integer.parseInt(call.group(1)), Integer.parseInt(call.group(2)), Integer.parseInt(call.group(3)));
        String javaHome = System.getProperty("java.home");
        File out = new File("target/native", System.mapLibraryName(name));
        out.getParentFile().mkdirs();
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-O2", "-I" + javaHome + "/include", "-I" + javaHome + "/include/linux",
                "stubs/jni/appnative.c", "-o", out.getPath()).inheritIO().start();
        if (gcc.waitFor() != 0) throw new IllegalStateException("gcc failed");
    }
}
