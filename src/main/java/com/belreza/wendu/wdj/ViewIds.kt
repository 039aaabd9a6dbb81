package com.belreza.wendu.wdj

/**
 * The Kotlin screens' view ids: the very R.id values.
 */
typealias ViewIds = R.id
