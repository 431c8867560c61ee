package unnamed

/** Screens the navigation state can point at; a session starts on Home. */
enum class Screen { Home }

/** Where the user is in the browsing UI; LoginViewModel resets it when a session ends. */
class NavigationState {
    var screen: Screen = Screen.Home
    var overlayOpen: Boolean = false
    var selectedIndex: Int = 0
    var selectedCategory: String? = null
    var focusedIndex: Int = 0
    var focusedItem: Any? = null
    var scrollIndex: Int = 0
    var scrollOffset: Int = 0
    /** Set once the phone's first catalogue set-up has finished (form-iii field b). */
    @JvmField var b: Boolean = false
}
