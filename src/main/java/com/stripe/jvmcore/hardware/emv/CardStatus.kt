/*
 * Four card states: no card yet, or a card that was inserted, swiped or tapped.
 */
package com.stripe.jvmcore.hardware.emv

enum class CardStatus { CARD_IDLE, CARD_INSERTED, CARD_SWIPED, CARD_TAPPED }
