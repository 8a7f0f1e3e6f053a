/*
 * Walks every view binding class found beside AboutBinding2 in the compiled test classes and
 * builds each one against a themed Robolectric context. Each binding's root and each public
 * instance field must be a non-null view or a nested binding. bindingClasses finds the classes.
 * create tries inflate with three or two arguments, or else inflates a layout by name and calls
 * bind. reachAll counts the views it reaches. Failures are collected rather than thrown, so one
 * run reports every broken binding.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bxg.goldtrans.k1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every view binding in the build against its layout: inflate (or, for the bindings that have no
 * layout of their own, the layout that holds their views) and reach each bound view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.tools.app.App::class)
class BindingInflateTest {

    /** Bindings without inflate(): the layout whose views they bind; the rest use their own name. */
    private val boundLayouts = mapOf(
        "LangSwapBinding" to "layout_lang_bar", "LangSwitchBinding" to "layout_lang_bar",
        "StatusItemBinding" to "view_favorite_tip", "VoiceWaveBinding" to "layout_voice_bar",
        "IndexListBinding" to "index_view_v7", "TranslateMainBinding" to "view_input",
        "VipCardBinding" to "fragment_me", "PracticeResultBinding" to "layout_practice_result",
        "ResultBinding" to "layout_phrase_practice_result", "SpeechTranslateListener" to "item_chat_doc_box",
    )

    /**
     * Wrapping the application in R.style.AppTheme lets inflated layouts resolve attributes from
     * that theme.
     */
    private val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private fun bindingClasses(): List<Class<*>> {
        // The class folder is found through the resource of one known class, so File(URI) needs
        // that resource to be a plain file on disk rather than a jar entry.
        val dir = File(javaClass.classLoader!!.getResource("app/binding/AboutBinding2.class")!!.toURI()).parentFile
        // Names with '$' are nested or synthetic classes and are skipped, and sorting fixes the
        // order of reported failures.
        return dir.list()!!.filter { it.endsWith(".class") && '$' !in it }.sorted()
            .map { Class.forName("app.binding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && it.simpleName != "PlaceholderBinding" }
    }

    /** Asserts that the binding's root and every bound view (and nested binding) are there. */
    private fun reachAll(binding: Any, path: String): Int {
        assertNotNull("$path root", (binding as ViewBinding).root)
        var views = 0
        // getFields returns only public fields, inherited ones included, and static ones are
        // skipped. A field holding another ViewBinding (an included layout) is walked under a
        // dotted path such as Foo.header.title. Any other value must be a View and counts as one.
        for (f in binding.javaClass.fields) {
            if (Modifier.isStatic(f.modifiers)) continue
            val value = f.get(binding)
            assertNotNull("$path.${f.name}", value)
            views += if (value is ViewBinding) reachAll(value, "$path.${f.name}") else { assertTrue(value is View); 1 }
        }
        return views
    }

    /**
     * Example: AboutBinding2 becomes About2, then about2. SettingsPageBinding becomes
     * SettingsPage, then Settings_Page, then settings_page.
     */
    private fun snake(name: String) =
        name.replace(Regex("Binding(\\d*)$"), "$1").replace(Regex("(?<!^)(?=[A-Z])"), "_").lowercase()

    private fun create(cls: Class<*>): Any {
        // A null parent with attachToParent false yields a detached root.
        cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }?.let {
            return it.invoke(null, inflater, null, false)!!
        }
        // The two-argument form takes the parent to attach to, so a fresh ConstraintLayout is
        // passed.
        cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 2 }?.let {
            return it.invoke(null, inflater, ConstraintLayout(context))!!
        }
        // An entry in boundLayouts wins over the derived name. getIdentifier gives 0 when no such
        // layout exists, and the assertion then names the missing layout.
        val layout = boundLayouts[cls.simpleName] ?: snake(cls.simpleName)
        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
        assertTrue("layout $layout for ${cls.simpleName}", id != 0)
        val parent = ConstraintLayout(context)
        // With attachToParent true, inflate returns the parent. When exactly one child was added,
        // that child is taken as the root.
        val root: View = inflater.inflate(id, parent, true).let { if (parent.childCount == 1 && it === parent) parent.getChildAt(0) else it }
        // A merge layout leaves several children in parent: the parent is the root the view binds.
        val bindRoot = if (parent.childCount > 1 || root is ViewGroup && cls.simpleName in mergeBound) parent else root
        // The parent is bound when several children were added. It is also bound when the root is
        // a ViewGroup and the class is in mergeBound, because && binds tighter than ||.
        return cls.getMethod("bind", View::class.java).invoke(null, bindRoot)!!
    }

    /**
     * Every name here also appears in boundLayouts.
     */
    private val mergeBound = setOf("LangSwapBinding", "LangSwitchBinding", "StatusItemBinding", "VoiceWaveBinding",
        "IndexListBinding", "TranslateMainBinding")

    @Test
    fun everyBindingInflatesAndReachesItsViews() {
        val classes = bindingClasses()
        // Requiring more than 50 classes stops a scan that finds few or none from passing with
        // nothing checked.
        assertTrue(classes.size > 50)
        val failures = mutableListOf<String>()
        for (cls in classes) {
            try {
                // A binding that reaches zero views also counts as a failure.
                assertTrue(reachAll(create(cls), cls.simpleName) > 0)
            } catch (e: Throwable) {
                // Each cause in the chain is joined in, so the real error inside a reflective
                // InvocationTargetException shows too.
                failures += "${cls.simpleName}: " + generateSequence(e) { it.cause }.joinToString(" / ")
            }
        }
        // Comparing with an empty string makes JUnit print every collected failure in its message.
        assertEquals("", failures.joinToString("\n"))
    }
}
