/*
 * Resolves localization keys to colored display strings. Each key is read from the YAML bundle
 * once and then from a shared cache map, and caller-supplied values replace the input
 * placeholders.
 */
package koji.skyblock.utils;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import koji.developerkit.KBase;
import koji.skyblock.Skyblock;
import koji.skyblock.files.Files;

import org.apache.commons.lang.StringEscapeUtils;
import org.bukkit.configuration.file.YamlConfiguration;

public class KSkyblock extends KBase {
    
    /**
     * Loaded from the English resource when the class is first used; setBundle can replace it.
     */
    private static YamlConfiguration bundle = YamlConfiguration.loadConfiguration(new InputStreamReader(Skyblock.getPlugin().getResource("localization/KojiSkyblock_en_US.yml")));
    
    /**
     * This resolves to the single-String overload, since Java prefers it over varargs, so a plain
     * %input% is replaced by an empty string.
     */
    public static String parse(String location){
        return parse(location, "");
    }
    
    protected static String parse(String location, List<String> inputs){
        return parse(location, inputs.toArray(new String[0]));
    }
    
    public static String parse(String location, String... inputs){
        HashMap<String, String> cached = Files.getCachedBundle();
        if(!cached.containsKey(location)) cached.put(location, bundle.getString(location));
        var s = cached.get(location);
        // Placeholders are numbered from zero: with inputs a and b, %input0% becomes a and
        // %input1% becomes b.
        for(int i = inputs.length - 1; i >= 0; i--)
            s = s.replace("%input" + i + "%", inputs[i]);
        // unescapeJava turns escape sequences in the text, such as backslash-n, into real
        // characters.
        return StringEscapeUtils.unescapeJava(color(s));
    }
    
    public static String parse(String location, String input){
        HashMap<String, String> cached = Files.getCachedBundle();
        if(!cached.containsKey(location)) cached.put(location, bundle.getString(location));
        return StringEscapeUtils.unescapeJava(color(cached.get(location).replace("%input%", input)));
    }
    
    public static void setBundle(YamlConfiguration bundle){
        KSkyblock.bundle = bundle;
    }
    
    public static YamlConfiguration getBundle(){
        return bundle;
    }
    
}
