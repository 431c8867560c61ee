// tools/aar-deps.groovy - run by maven-scripting-plugin in the validate phase (first mojo).
//
// Why: Maven puts no AAR on a class path, and many AndroidX POMs name AAR-only artifacts
// without <type>aar</type>, so Maven looks for a .jar that does not exist and stops. Maven also
// takes the nearest version where Gradle takes the highest, and stops on the exact ranges
// ([1.9.3]) that AndroidX POMs use between artifacts of one group.
//
// How: every AndroidX dependency in the pom carries <exclusion>*:*</exclusion>, so Maven's own
// resolution (which runs before the first mojo for the scopes of the whole build) only fetches the
// declared artifacts. This script then
// 1. collects the whole graph itself, ignoring those wildcard exclusions, with Gradle's rule
//    (highest version wins) and with androidx.* artifacts aligned to the highest version chosen
//    in their group when that version is published (what Gradle's constraints do);
//    <dependencyManagement> (the Compose BOM, explicit pins) still wins over both;
// 2. resolves the jars, and for each AAR (type aar, or a POM with <packaging>aar</packaging>)
//    downloads the .aar and extracts classes.jar, libs/*.jar, res/, R.txt, AndroidManifest.xml,
//    assets/ into target/android/aar/<groupId>/<artifactId>-<version>/;
// 3. sets the project's resolved artifacts to that flat list, each with the scope the graph gives
//    it, the AARs as their classes.jar: kotlinc, javac and surefire take their class paths from it;
// 4. writes target/android/aars.txt (scope, coordinates, folder) for tools/android-res.groovy and
//    target/android/dependencies.txt (the resolved graph, flat).
import org.apache.maven.RepositoryUtils
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer
import org.eclipse.aether.util.graph.transformer.ConflictResolver
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector
import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
// The scripting plugin binds only `project` and `log`; the session (and with it the resolver)
// comes from Maven's LegacySupport, which keeps the running session in a static ThreadLocal.
def session = project.class.classLoader
        .loadClass('org.apache.maven.plugin.internal.DefaultLegacySupport')
        .getDeclaredConstructor().newInstance().session
def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def types = repoSession.artifactTypeRegistry
def repos = project.remoteProjectRepositories
def out = new File(project.build.directory, 'android')
def aarRoot = new File(out, 'aar')
aarRoot.mkdirs()

class HighestVersionSelector extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext ctx) {
        def best = null
        ctx.items.each { item ->
            if (best == null) { best = item; return }
            int c = item.node.version.compareTo(best.node.version)
            if (c > 0 || (c == 0 && item.depth < best.depth)) best = item
        }
        ctx.winner = best
    }
}
def gradleLike = new DefaultRepositorySystemSession(repoSession)
gradleLike.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(
        new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())

// Declared dependencies, without the *:* exclusions that kept Maven's own resolution away.
def roots = project.dependencies.collect { d ->
    def dep = RepositoryUtils.toDependency(d, types)
    dep.setExclusions(dep.exclusions.findAll { !(it.groupId == '*' && it.artifactId == '*') })
}
def managed = project.dependencyManagement?.dependencies?.collect { RepositoryUtils.toDependency(it, types) } ?: []
def managedKeys = managed.collect { "${it.artifact.groupId}:${it.artifact.artifactId}" } as Set
def aligned = [:]                                   // g:a -> version added by alignment
def published = { String g, String a, String v ->
    def req = new VersionRangeRequest(new DefaultArtifact(g, a, 'pom', "[${v}]"), repos, null)
    !system.resolveVersionRange(repoSession, req).versions.isEmpty()
}
def nodes
int rounds = 0
for (int round = 1; ; round++) {
    rounds = round
    def collect = new CollectRequest()
    collect.repositories = repos
    roots.each { collect.addDependency(it) }
    managed.each { collect.addManagedDependency(it) }
    aligned.each { ga, v ->
        def (g, a) = ga.split(':')
        ['jar', 'aar'].each { ext ->
            collect.addManagedDependency(new Dependency(new DefaultArtifact(g, a, '', ext, v), null))
        }
    }
    def root = system.collectDependencies(gradleLike, collect).root
    // One node per groupId:artifactId:classifier (a jar-typed and an aar-typed reference to the
    // same AAR are two conflict groups for the resolver): keep the highest version.
    nodes = new LinkedHashMap()
    def seen = new HashSet()
    def walk
    walk = { node ->
        node.children.each { child ->
            def a = child.artifact
            def key = "${a.groupId}:${a.artifactId}:${a.classifier}"
            def old = nodes[key]
            if (old == null || child.version.compareTo(old.version) > 0) nodes[key] = child
            if (seen.add(child)) walk(child)
        }
    }
    walk(root)
    def groupMax = [:]
    nodes.values().each { n ->
        def a = n.artifact
        if (!a.groupId.startsWith('androidx.')) return
        def cur = groupMax[a.groupId]
        if (cur == null || n.version.compareTo(cur) > 0) groupMax[a.groupId] = n.version
    }
    int added = 0
    nodes.values().each { n ->
        def a = n.artifact
        def top = groupMax[a.groupId]
        def ga = "${a.groupId}:${a.artifactId}"
        if (top == null || n.version.compareTo(top) >= 0 || managedKeys.contains(ga) || aligned.containsKey(ga)) return
        if (published(a.groupId, a.artifactId, top.toString())) {
            aligned[ga] = top.toString()
            added++
        }
    }
    if (added == 0 || round == 6) break
}
if (aligned) log.info("android: aligned to group versions: ${aligned}")

def pomPackaging = { a ->
    def pom = new DefaultArtifact(a.groupId, a.artifactId, '', 'pom', a.version)
    def f = new File(repoSession.localRepository.basedir,
            repoSession.localRepositoryManager.getPathForLocalArtifact(pom))
    if (!f.isFile()) return 'jar'
    def m = (f.getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
    return m.find() ? m.group(1) : 'jar'
}

def extract = { File aar, File dir ->
    def stamp = new File(dir, '.stamp')
    def sig = "${aar.absolutePath}:${aar.length()}:${aar.lastModified()}"
    if (stamp.isFile() && stamp.text == sig) return
    dir.deleteDir()
    dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            def n = e.name
            if (e.isDirectory()) return
            if (n == 'classes.jar' || n == 'R.txt' || n == 'AndroidManifest.xml'
                    || n.startsWith('res/') || n.startsWith('assets/')
                    || (n.startsWith('libs/') && n.endsWith('.jar'))) {
                def f = new File(dir, n)
                f.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { f.bytes = it.bytes }
            }
        }
    }
    if (!new File(dir, 'classes.jar').exists()) {
        new java.util.jar.JarOutputStream(new FileOutputStream(new File(dir, 'classes.jar'))).close()
    }
    stamp.text = sig
}

def jarType = types.get('jar')
def resolved = new LinkedHashSet()                 // org.apache.maven.artifact.Artifact
def index = new StringBuilder()
def jarRequests = []
def jarScopes = []
int aarCount = 0
nodes.values().each { node ->
    def a = node.artifact
    def scope = node.dependency.scope ?: 'compile'
    boolean isAar = a.extension == 'aar' || (a.extension == 'jar' && a.classifier == '' && pomPackaging(a) == 'aar')
    if (!isAar) {
        jarRequests << new ArtifactRequest(a, repos, null)
        jarScopes << [scope, node.dependency.optional]
        return
    }
    def req = new ArtifactRequest(new DefaultArtifact(a.groupId, a.artifactId, '', 'aar', a.version), repos, null)
    def file = system.resolveArtifact(repoSession, req).artifact.file
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    extract(file, dir)
    aarCount++
    def jars = [new File(dir, 'classes.jar')]
    def libs = new File(dir, 'libs')
    if (libs.isDirectory()) jars.addAll(libs.listFiles().findAll { it.name.endsWith('.jar') }.sort())
    jars.eachWithIndex { File jar, int i ->
        def art = new DefaultArtifact(a.groupId, a.artifactId, i == 0 ? 'aar-classes' : "aar-lib${i}",
                'jar', a.version, jarType).setFile(jar)
        resolved << RepositoryUtils.toArtifact(new Dependency(art, scope))
    }
    index << "${scope}\t${a.groupId}:${a.artifactId}:${a.version}\t${dir.absolutePath}\n"
}
system.resolveArtifacts(repoSession, jarRequests).eachWithIndex { res, int i ->
    def (scope, optional) = jarScopes[i]
    resolved << RepositoryUtils.toArtifact(new Dependency(res.artifact, scope, optional))
}
// Maven filters resolvedArtifacts by each mojo's scope (compile mojos see compile/provided/system)
project.resolvedArtifacts = resolved
new File(out, 'aars.txt').text = index.toString()
new File(out, 'dependencies.txt').text = nodes.values().collect {
    "${it.artifact}:${it.dependency.scope}"
}.join('\n') + '\n'
log.info("android: ${nodes.size()} dependencies, ${aarCount} AARs, ${rounds} collection rounds, " +
        "${System.currentTimeMillis() - t0} ms")
return null
