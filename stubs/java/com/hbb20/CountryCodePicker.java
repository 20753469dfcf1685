// Stands in for com.hbb20:ccp's CountryCodePicker: a Spinner of countries (from Locale) that reports the picked ISO code.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CountryCodePicker extends Spinner {

    // ISO 3166 alpha-2 code followed by its international calling code; countries not listed show no code.
    private static final String CALLING_CODES =
            "US1 CA1 GB44 IE353 FR33 DE49 IT39 ES34 PT351 NL31 BE32 LU352 CH41 AT43 DK45 SE46 NO47 FI358 IS354 "
            + "PL48 CZ420 SK421 HU36 RO40 BG359 GR30 HR385 SI386 RS381 UA380 BY375 RU7 KZ7 TR90 CY357 MT356 "
            + "EE372 LV371 LT370 IL972 AE971 SA966 QA974 KW965 BH973 OM968 JO962 LB961 EG20 MA212 DZ213 TN216 "
            + "NG234 GH233 KE254 ET251 TZ255 UG256 ZA27 IN91 PK92 BD880 LK94 NP977 CN86 HK852 TW886 JP81 KR82 "
            + "SG65 MY60 TH66 VN84 PH63 ID62 AU61 NZ64 MX52 BR55 AR54 CL56 CO57 PE51 VE58 EC593 UY598 PY595 "
            + "BO591 CR506 PA507 GT502 DO1 JM1 TT1 PR1 IR98 IQ964 AF93";

    private final List<String> nameCodes = new ArrayList<>();

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<String, String> callingCodes = new HashMap<>();
        for (String entry : CALLING_CODES.split(" ")) {
            callingCodes.put(entry.substring(0, 2), entry.substring(2));
        }
        List<String[]> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new String[]{new Locale("", code).getDisplayCountry(), code});
        }
        Collections.sort(countries, (first, second) -> first[0].compareTo(second[0]));
        List<String> labels = new ArrayList<>();
        for (String[] country : countries) {
            String callingCode = callingCodes.get(country[1]);
            labels.add(callingCode == null ? country[0] : country[0] + " (+" + callingCode + ")");
            nameCodes.add(country[1]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        int deviceCountry = nameCodes.indexOf(Locale.getDefault().getCountry());
        if (deviceCountry >= 0) {
            setSelection(deviceCountry);
        }
    }

    public String getSelectedCountryNameCode() {
        int position = getSelectedItemPosition();
        return position < 0 ? "" : nameCodes.get(position);
    }
}
