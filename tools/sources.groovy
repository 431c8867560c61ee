// tools/sources.groovy - run by maven-scripting-plugin in generate-sources, before android-res.
// 1. Reads the package of the R class that MainActivity imports (android.rPackage for aapt).
// 2. Lays target/sources/main: a link to every file of src/main/java and of the stand-ins in
//    stubs/ that the app runs on, less the files of the pom's hold-out list (build.holdOut),
//    and makes it the one main source root of kotlinc and javac.
// 3. Lays target/sources/stubs-test: the stand-in programs (stubs/server, stubs/device), compiled
//    with the tests only.
import java.nio.file.Files

def base = project.basedir
def target = new File(project.build.directory, 'sources')
def activity = new File(base, 'src/main/java/com/dalretra/app/MainActivity.java')
def m = (activity.getText('UTF-8') =~ /(?m)^import\s+([\w.]+)\.R;/)
if (!m.find()) throw new IllegalStateException("no R import in ${activity}")
project.properties['android.rPackage'] = m.group(1)

def holdOut = (project.properties['build.holdOut'] ?: '').split(/\s+/).findAll { it } as Set
def testPrograms = ['server', 'device']
def link = { File root, File dest, Closure keep ->
    int n = 0
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString()
        def path = base.toPath().relativize(f.toPath()).toString()
        if (!(f.name.endsWith('.java') || f.name.endsWith('.kt')) || holdOut.contains(path) || !keep(rel)) return
        def d = new File(dest, rel)
        if (d.exists()) throw new IllegalStateException("two sources for ${rel}")
        d.parentFile.mkdirs()
        Files.createSymbolicLink(d.toPath(), f.toPath().toAbsolutePath())
        n++
    }
    n
}
target.deleteDir()
def main = new File(target, 'main')
main.mkdirs()
def stubs = new File(base, 'stubs')
int count = link(new File(base, 'src/main/java'), main) { true }
if (stubs.isDirectory()) count += link(stubs, main) { rel -> !testPrograms.any { rel.startsWith(it + '/') } }
def testStubs = new File(target, 'stubs-test')
if (stubs.isDirectory()) link(stubs, testStubs) { rel -> testPrograms.any { rel.startsWith(it + '/') } }
project.compileSourceRoots.clear()
project.addCompileSourceRoot(main.path)
if (testStubs.isDirectory()) project.addTestCompileSourceRoot(testStubs.path)
log.info("sources: ${count} main sources, ${holdOut.size()} held out, R package read from MainActivity")
return null
