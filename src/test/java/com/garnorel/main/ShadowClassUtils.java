/*
 * Replaces ARouter's ClassUtils lookup so route tables load under Robolectric: it returns the
 * names of the classes directly in a package by walking the JVM class path. Directory entries and
 * jar files are both read, and subpackages are left out.
 */
package com.garnorel.main;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its route tables by scanning the installed APK's dex files; under Robolectric there
 * is no APK, so this lists the package's classes from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> names = new HashSet<>();
        // For "a.b" the prefix is "a/b/", the form class files take on disk and in jars.
        String prefix = packageName.replace('.', '/') + "/";
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                String[] list = new File(file, prefix).list();
                for (String name : list == null ? new String[0] : list) {
                    // Dropping the six characters of ".class" turns "Foo$1.class" into
                    // "a.b.Foo$1".
                    if (name.endsWith(".class")) names.add(packageName + "." + name.substring(0, name.length() - 6));
                }
            } else if (entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    jar.stream().map(JarEntry::getName)
                            .filter(n -> n.startsWith(prefix) && n.endsWith(".class") && n.indexOf('/', prefix.length()) < 0)
                            .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
                } catch (IOException ignored) {
                }
            }
        }
        return names;
    }
}
