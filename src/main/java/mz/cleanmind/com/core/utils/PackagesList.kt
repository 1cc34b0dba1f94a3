package mz.cleanmind.com.core.utils

/**
 * A plan the user can buy: name is what is stored on the user, price is in meticais.
 */
data class PaymentPlan(
    val name: String,
    val title: String,
    val price: Int,
    val durationDays: Int,
    val isPromo: Boolean,
    val captionList: List<String>
)

private val planCaptions = listOf(
    "Bloqueio de pornografia e apostas",
    "Protecção 24h, até em modo oculto",
    "Relatórios do seu progresso"
)

/**
 * The plans on sale. Prices come from the remote config; the last entry is the weekly offer that
 * HOME shows, so the paywall leaves it out.
 */
val packagesList: List<PaymentPlan>
    get() = listOf(
        PaymentPlan("basic", convertDaysToPortuguese(30), RemoteConfigUtils.getPrice(RemoteConfigUtils.BASIC_PRICE).toInt(), 30, false, planCaptions),
        PaymentPlan("plus", convertDaysToPortuguese(60), RemoteConfigUtils.getPrice(RemoteConfigUtils.PLUS_PRICE).toInt(), 60, false, planCaptions),
        PaymentPlan("premium", convertDaysToPortuguese(90), RemoteConfigUtils.getPrice(RemoteConfigUtils.PREMIUM_PRICE).toInt(), 90, true, planCaptions),
        PaymentPlan("semanal", convertDaysToPortuguese(7), 99, 7, false, planCaptions)
    )
