/*
 * Lists the classes directly inside a package, for ARouter's route-table loading under
 * Robolectric. It asks the ClassUtils class loader for every resource root of the package folder.
 * Jar roots are read by walking their entries, directory roots by listing their files, and all
 * names are merged into one set. Subpackages are never entered, and a class found under several
 * roots appears once.
 */
package cn.garberio.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stands in for the device's dex scan: on a device ARouter finds the classes of a package (its route
 * tables) in the APK's dex files; under Robolectric there is no dex, so they are found on the test
 * class path, in its directories and jars.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // Turns the package into the resource form that class loaders use, for example
        // com.alibaba.android.arouter.routes into com/alibaba/android/arouter/routes.
        String folder = packageName.replace('.', '/');
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> urls = ClassUtils.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Keeps only entries directly in the folder, meaning no '/' after the prefix.
                    // For example, .../routes/ARouter$$Root$$app.class is kept while
                    // .../routes/sub/X.class is dropped. The 6 characters cut off are ".class".
                    if (name.startsWith(folder + "/") && name.endsWith(".class") && name.indexOf('/', folder.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else if ("file".equals(url.getProtocol())) {
                // Roots with other protocols are ignored. listFiles returns null when the path is
                // not a directory, and only .class files are kept, so subfolders are never listed.
                File[] files = new File(url.getPath()).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().endsWith(".class")) {
                            classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
