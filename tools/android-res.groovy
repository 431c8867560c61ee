// Runs in generate-sources (maven-scripting-plugin), after tools/aar-deps.groovy.
// 1. Copies the res/ folder of every AAR listed in target/android/aars.txt, cleaned for aapt v1,
//    which links against the framework of API ${android.frameworkApi} (Debian's framework-res.apk):
//    <id name="x"/> (aapt2 shorthand) becomes <item type="id" name="x"/>, android:X attributes
//    that framework does not know (android:lStar, API 31) are removed, and a file that still
//    points at an unknown framework resource (@android:color/system_..., API 31) is left out.
// 2. Runs aapt once over src/main/res (first, so it wins) and the AAR res folders (overlays):
//    writes target/android/resources.ap_ (binary resources for Robolectric), the app's R.java in
//    ${android.rPackage} and target/android/R.txt (all symbols with their final ids).
// 3. Writes an R class for every AAR package that has an R.txt, holding that library's own
//    symbols with the ids of the merged table (what the Android Gradle plugin would generate).
//    Styleable arrays are rebuilt from the library's R.txt, so framework attrs removed in step 1
//    (android:lStar) stay in them with their real framework ids.
// 4. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
def t0 = System.currentTimeMillis()
def props = project.properties
def base = project.basedir
def target = new File(project.build.directory)
def out = new File(target, 'android')
def aapt = props['android.aapt'] ?: 'aapt'
def frameworkRes = props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
int frameworkApi = (props['android.frameworkApi'] ?: '29') as int   // only names the cache file
def rPackage = props['android.rPackage']
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def genDir = new File(target, 'generated-sources/android-r')

if (!new File(frameworkRes).isFile()) {
    throw new IllegalStateException("android: ${frameworkRes} missing: apt-get install -y aapt android-framework-res")
}

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def text = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    [rc, text]
}

// Public framework resources that aapt can link against (cached per framework file).
def knownCache = new File(out, "framework-public-${frameworkApi}.txt")
if (!knownCache.isFile()) {
    def (rc, text) = run([aapt, 'dump', 'resources', frameworkRes])
    def names = new TreeSet()
    (text =~ /spec resource 0x01[0-9a-f]{6} android:(\w+\/[\w.]+): flags=0x([0-9a-f]{8})/).each {
        if ((Long.parseLong(it[2], 16) & 0x40000000L) != 0) names << it[1]     // SPEC_PUBLIC
    }
    knownCache.parentFile.mkdirs()
    knownCache.text = names.join('\n')
}
def known = knownCache.readLines() as Set
def knownAttrs = known.findAll { it.startsWith('attr/') }.collect { it.substring(5) } as Set

// aars.txt lines: scope \t g:a:v \t folder
def aars = new File(out, 'aars.txt').readLines().findAll { it }.collect {
    def f = it.split('\t')
    [scope: f[0], gav: f[1], dir: new File(f[2])]
}

def resOut = new File(out, 'res')
resOut.deleteDir()
def removed = new TreeMap()   // what was stripped, for the log
def note = { String what -> removed[what] = (removed[what] ?: 0) + 1 }
def clean = { String xml ->
    // aapt2 shorthand that aapt v1 does not read
    xml = xml.replaceAll(/<id\s+name="(\w+)"\s*\/>/) { all, n -> note('<id> tag'); "<item type=\"id\" name=\"${n}\"/>" }
    // framework attributes newer than the framework aapt links against
    xml = xml.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n ->
        if (knownAttrs.contains(n)) return all; note("item android:$n"); '' }
    xml = xml.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, n ->
        if (knownAttrs.contains(n)) return all; note("attr android:$n"); '' }
    xml = xml.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, n ->
        if (knownAttrs.contains(n)) return all; note("attribute android:$n"); '' }
    xml
}
// A file that still points at a framework resource aapt does not know (@android:color/system_...,
// ?android:attr/newThing) is left out; such files sit in -v31 and later folders.
def unknownRef = { String xml ->
    def m = (xml =~ /[@?]android:(?:(\w+)\/)?([\w.]+)/)
    while (m.find()) {
        def type = m.group(1) ?: 'attr'
        def ref = type + '/' + m.group(2)
        if (!known.contains(ref)) return ref
    }
    null
}
def resDirs = []
def dropped = []
aars.eachWithIndex { aar, i ->
    def res = new File(aar.dir, 'res')
    if (!res.isDirectory() || !res.list()) return
    def dest = new File(resOut, String.format('%03d-%s', i, aar.gav.split(':')[1]))
    res.eachDir { folder ->
        folder.eachFile { f ->
            def d = new File(dest, "${folder.name}/${f.name}")
            if (f.name.endsWith('.xml')) {
                def xml = clean(f.getText('UTF-8'))
                def bad = unknownRef(xml)
                if (bad) { note("file with @android:${bad}"); dropped << "${f} (@android:${bad})"; return }
                d.parentFile.mkdirs()
                d.setText(xml, 'UTF-8')
            } else {
                d.parentFile.mkdirs()
                d.bytes = f.bytes
            }
        }
    }
    if (dest.isDirectory()) resDirs << dest
}
new File(out, 'res-dropped.txt').text = dropped.join('\n')
def assetDirs = aars.collect { new File(it.dir, 'assets') }.findAll { it.isDirectory() }
def appAssets = new File(base, 'src/main/assets')
if (appAssets.isDirectory()) assetDirs.add(0, appAssets)

genDir.deleteDir()
genDir.mkdirs()
def apk = new File(out, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-crunch',
           '-M', manifest.path, '-I', frameworkRes,
           '-J', genDir.path, '--output-text-symbols', out.path, '-F', apk.path]
if (rPackage) cmd += ['--custom-package', rPackage]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
assetDirs.each { cmd += ['-A', it.path] }
def (rc, text) = run(cmd)
if (rc != 0) {
    new File(out, 'aapt-command.txt').text = cmd.join(' \\\n  ')
    throw new IllegalStateException("aapt failed (${rc}); command in target/android/aapt-command.txt:\n${text}")
}

// Some aapt builds (Debian's) write R.java straight into -J instead of the package folder.
def flatR = new File(genDir, 'R.java')
if (flatR.isFile()) {
    def pkg = (flatR.text =~ /(?m)^package\s+([\w.]+);/)
    pkg.find()
    def dest = new File(genDir, pkg.group(1).replace('.', '/') + '/R.java')
    dest.parentFile.mkdirs()
    flatR.renameTo(dest)
}

// Merged symbols: "type/name" -> value
def merged = [:]
new File(out, 'R.txt').eachLine { line ->
    def m = (line =~ /^int(\[\])? (\w+) (\w+) (.*)$/)
    if (m.find()) merged[m.group(2) + '/' + m.group(3)] = m.group(4)
}

// One R class per library package.
def byPackage = new TreeMap()
aars.each { aar ->
    def rtxt = new File(aar.dir, 'R.txt')
    def mf = new File(aar.dir, 'AndroidManifest.xml')
    if (!rtxt.isFile() || rtxt.length() == 0 || !mf.isFile()) return
    def pm = (mf.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/)
    if (!pm.find()) return
    def pkg = pm.group(1)
    if (pkg == rPackage) return
    byPackage.computeIfAbsent(pkg) { [] } << rtxt
}
int missing = 0
def missingNames = new TreeSet()
byPackage.each { pkg, files ->
    def types = new TreeMap()                     // type -> (name -> java initializer)
    def styleables = [:]                          // name -> [ids]
    def children = []                             // [styleable child name, index]
    files.each { f ->
        f.eachLine { line ->
            def m = (line =~ /^int\[\] styleable (\w+) \{\s*(.*?)\s*\}$/)
            if (m.find()) {
                styleables[m.group(1)] = m.group(2) ? m.group(2).split(/\s*,\s*/).collect { Long.decode(it).intValue() } : []
                return
            }
            m = (line =~ /^int styleable (\w+) (\d+)$/)
            if (m.find()) { children << [m.group(1), m.group(2) as int]; return }
            m = (line =~ /^int (\w+) (\w+) (\S+)$/)
            if (m.find()) {
                def v = merged[m.group(1) + '/' + m.group(2)]
                if (v == null) { v = m.group(3); missing++; missingNames << pkg + ' ' + m.group(1) + '/' + m.group(2) }
                types.computeIfAbsent(m.group(1)) { new TreeMap() }[m.group(2)] = v
            }
        }
    }
    def styleTable = types.computeIfAbsent('styleable') { new TreeMap() }
    def names = styleables.keySet().sort { -it.length() }
    def attrsOf = [:].withDefault { [:] }          // styleable -> index -> attr name
    children.each { child, idx ->
        def owner = names.find { child.startsWith(it + '_') }
        if (owner != null) attrsOf[owner][idx] = child.substring(owner.length() + 1)
    }
    styleables.each { name, ids ->
        def entries = []
        ids.eachWithIndex { int id, int i ->
            def attr = attrsOf[name][i]
            int nid = id
            if ((id >>> 24) != 1 && attr != null) {
                def v = merged['attr/' + attr]
                if (v != null) nid = Long.decode(v).intValue() else { missing++; missingNames << pkg + ' attr/' + attr }
            }
            entries << [nid, attr, i]
        }
        entries.sort { it[0] }
        styleTable[name] = "{ " + entries.collect { String.format('0x%08x', it[0]) }.join(', ') + " }"
        entries.eachWithIndex { e, int newIndex ->
            if (e[1] != null) styleTable[name + '_' + e[1]] = newIndex as String
        }
    }
    if (styleTable.isEmpty()) types.remove('styleable')
    def src = new StringBuilder("package ${pkg};\n\n/** Generated from the library's R.txt with ids of the merged resource table. */\n")
    src << "public final class R {\n    private R() {}\n"
    types.each { type, entries ->
        src << "    public static final class ${type} {\n        private ${type}() {}\n"
        entries.each { n, v ->
            def isArray = v.startsWith('{')
            src << "        public static final int${isArray ? '[]' : ''} ${n} = ${v};\n"
        }
        src << "    }\n"
    }
    src << "}\n"
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = src.toString()
}

new File(out, 'missing-symbols.txt').text = missingNames.join('\n')

// Robolectric (binary resources mode) reads this from the test class path.
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
if (rPackage) p['android_custom_package'] = rPackage
cfg.withWriter('UTF-8') { p.store(it, 'written by tools/android-res.groovy') }

project.addCompileSourceRoot(genDir.path)
log.info("android: aapt linked ${resDirs.size()} AAR res folders, R for ${byPackage.size()} library packages, " +
        "${missing} symbols without a merged id, stripped ${removed}, ${System.currentTimeMillis() - t0} ms")
return null
