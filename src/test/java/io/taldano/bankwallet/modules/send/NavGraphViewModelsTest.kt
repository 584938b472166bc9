/*
 * Checks that view models scoped to a nested navigation graph are shared by the screens inside it,
 * using this package's NavGraphViewModel helpers under Robolectric. navHost builds a real activity
 * whose NavHostFragment has a root graph holding one nested graph of two fragment screens.
 * currentFragment returns whichever screen is shown. Each helper is handed a lazy back stack
 * entry, and the tests check both what that lazy resolves to and when it is left unread.
 */
package io.taldano.bankwallet.modules.send

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * FragmentNavigator creates this screen from its class name by reflection, so it must stay a
 * public class with a no-argument constructor.
 */
class GraphScreenFragment : Fragment()

/**
 * It takes no constructor arguments, so the entry's default factory can build it with no extra
 * setup.
 */
class SharedViewModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class NavGraphViewModelsTest {
    /**
     * These ids only need to differ from each other and from the root graph's id 1. graphId is
     * also the key for looking up the shared entry.
     */
    private val graphId = 100
    private val firstId = 101
    private val secondId = 102

    private fun navHost(): NavHostFragment {
        // setup() drives the activity to resumed. commitNow attaches the host at once, so
        // navController can be read on the next lines.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val navController = navHost.navController
        val graphNavigator = navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)
        val fragmentNavigator = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        fun screen(destinationId: Int) = FragmentNavigator.Destination(fragmentNavigator).apply {
            id = destinationId
            setClassName(GraphScreenFragment::class.java.name)
        }
        // The screens live in a nested graph, so that graph gets a back stack entry of its own
        // that stays while moving between them. Setting the root graph below navigates to graph
        // 100 and then to its start screen, 101.
        val nested = NavGraph(graphNavigator).apply {
            id = graphId
            addDestination(screen(firstId))
            addDestination(screen(secondId))
            setStartDestination(firstId)
        }
        navController.graph = NavGraph(graphNavigator).apply {
            id = 1
            addDestination(nested)
            setStartDestination(graphId)
        }
        // Runs any fragment transaction the navigation left pending, so the start screen is
        // attached before it is looked up.
        navHost.childFragmentManager.executePendingTransactions()
        return navHost
    }

    private fun currentFragment(navHost: NavHostFragment): Fragment {
        navHost.childFragmentManager.executePendingTransactions()
        // FragmentNavigator marks the screen it shows as the primary navigation fragment, so this
        // is the visible screen. The !! fails the test if none is shown.
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun destinationsOfOneGraphShareItsEntryStoreAndFactory() {
        val navHost = navHost()
        val first = currentFragment(navHost)
        val firstEntry = lazy(NavGraphViewModelBackStackEntry(first, graphId))
        // The by ViewModelLazy delegate builds nothing until firstViewModel is first read, so the
        // asserts below run before the view model exists.
        val firstViewModel by ViewModelLazy(
            SharedViewModel::class,
            NavGraphViewModelStore(firstEntry),
            NavGraphViewModelFactory(firstEntry),
            NavGraphViewModelExtras(null, firstEntry),
        )
        val graphEntry = navHost.navController.getBackStackEntry(graphId)
        // The lazy resolves to the nested graph's entry, not to the screen's own entry, which is
        // why the store and factory below match the graph's.
        assertSame(graphEntry, firstEntry.value)
        assertSame(graphEntry.viewModelStore, NavGraphViewModelsStore(firstEntry).invoke())
        assertSame(graphEntry.defaultViewModelProviderFactory, NavGraphViewModelsFactory(firstEntry).invoke())
        // Reading the delegate creates the SharedViewModel inside the graph entry's store.
        val viewModel = firstViewModel

        // The move stays inside graph 100, so the graph's entry, and the view model in its store,
        // stay on the back stack.
        navHost.navController.navigate(secondId)
        val second = currentFragment(navHost)
        assertNotSame(first, second)
        val secondEntry = lazy(NavGraphViewModelsBackStackEntry(second, graphId))
        val secondViewModel by ViewModelLazy(
            SharedViewModel::class,
            NavGraphViewModelsStore(secondEntry),
            NavGraphViewModelsFactory(secondEntry),
            NavGraphViewModelsExtras(null, secondEntry),
        )
        // assertSame demands the very same object: the second screen's lookup found the view model
        // created for the first.
        assertSame(viewModel, secondViewModel)
    }

    @Test
    fun givenExtrasProducerWinsOverTheEntryExtras() {
        val navHost = navHost()
        val entry = lazy(NavGraphViewModelBackStackEntry(currentFragment(navHost), graphId))
        val extras = MutableCreationExtras()

        // A given producer's extras come back unchanged from both helpers.
        assertSame(extras, NavGraphViewModelExtras({ extras }, entry).invoke())
        assertSame(extras, NavGraphViewModelsExtras({ extras }, entry).invoke())
        // Because a producer was given, the entry lazy was never read to build the extras.
        assertFalse(entry.isInitialized())
        // With null, the extras come from the graph entry, which is set as the saved state
        // registry owner. Reading entry.value on the next line resolves the lazy.
        val defaults: CreationExtras = NavGraphViewModelExtras(null, entry).invoke()
        assertSame(entry.value, defaults[SAVED_STATE_REGISTRY_OWNER_KEY])
    }
}
