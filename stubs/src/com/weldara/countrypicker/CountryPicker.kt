// Stand-in for the country picker library com.weldara.countrypicker, which no registry serves: a
// phone number field whose leading button opens a menu of countries and reports the one picked
// (dialling code, name and flag).
package com.weldara.countrypicker

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

data class Country(val countryCode: String, val countryName: String, val countryFlag: String)

private val countries = listOf(
    Country("+258", "Moçambique", "🇲🇿"),
    Country("+27", "África do Sul", "🇿🇦"),
    Country("+244", "Angola", "🇦🇴"),
    Country("+55", "Brasil", "🇧🇷"),
    Country("+265", "Malawi", "🇲🇼"),
    Country("+351", "Portugal", "🇵🇹"),
    Country("+255", "Tanzânia", "🇹🇿"),
    Country("+263", "Zimbabwe", "🇿🇼")
)

@Composable
fun CountryPickerOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onCountrySelected: (Country) -> Unit,
    modifier: Modifier = Modifier
) {
    var selected by remember { mutableStateOf(countries.first()) }
    var expanded by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        leadingIcon = {
            TextButton(onClick = { expanded = true }) { Text("${selected.countryFlag} ${selected.countryCode}") }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                countries.forEach { country ->
                    DropdownMenuItem(
                        text = { Text("${country.countryFlag} ${country.countryName} (${country.countryCode})") },
                        onClick = {
                            selected = country
                            expanded = false
                            onCountrySelected(country)
                        }
                    )
                }
            }
        }
    )
}
