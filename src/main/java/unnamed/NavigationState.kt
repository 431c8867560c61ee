package unnamed

/** Screens the navigation state can point at (the screens of ScreenState); a session starts on Home. */
typealias Screen = ScreenState

/** Where the user is in the browsing UI; LoginViewModel resets it when a session ends (PlayerUiHelpers.java sees it as ab2). */
class NavigationState : ab2 {
    var screen: Screen = Screen.Home
    var overlayOpen: Boolean = false
    var selectedIndex: Int = 0
    var selectedCategory: String? = null
    var focusedIndex: Int = 0
    var focusedItem: Any? = null
    var scrollIndex: Int = 0
    var scrollOffset: Int = 0
    /** Set once the phone's first catalogue set-up has finished. */
    @JvmField var setupDone: Boolean = false
}
