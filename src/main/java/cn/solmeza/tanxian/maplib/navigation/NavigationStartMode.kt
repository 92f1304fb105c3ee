package cn.solmeza.tanxian.maplib.navigation

/** GPS: real navigation; EMULATOR: simulated drive along the route. */
enum class NavigationStartMode { GPS, EMULATOR }
