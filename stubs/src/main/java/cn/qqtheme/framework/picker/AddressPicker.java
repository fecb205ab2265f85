// Working replacement of AndroidPicker (cn.qqtheme.framework): picks province, city and county from the given tree
// in three linked wheels; OK reports the three chosen entries to the OnAddressPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Uses Android NumberPicker wheels in an AlertDialog instead of the library's own wheel views.
 * buildPickers fills three wheels from the province tree, starting on the names given to
 * setSelectedItem, and changing the province or the city resets the wheels below it to their first
 * entry. On OK, onConfirm clamps each wheel's value to its list and reports the chosen province,
 * city and county, with null for a city or county whose list is empty.
 */
public class AddressPicker extends PickerDialog {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final ArrayList<Province> provinces;
    private OnAddressPickListener onAddressPickListener;
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Names to start on; a name matches an entry that equals it or starts with it ("广东" finds "广东省"). */
    public void setSelectedItem(String province, String city, String county) {
        this.selectedProvince = province;
        this.selectedCity = city;
        this.selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    NumberPicker[] buildPickers() {
        provincePicker = newPicker();
        cityPicker = newPicker();
        countyPicker = newPicker();
        int p = indexOf(provinces, selectedProvince);
        setValues(provincePicker, names(provinces), p);
        List<City> cities = citiesOf(p);
        int c = indexOf(cities, selectedCity);
        setValues(cityPicker, names(cities), c);
        setValues(countyPicker, names(countiesOf(cities, c)), indexOf(countiesOf(cities, c), selectedCounty));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<City> list = citiesOf(newVal);
                setValues(cityPicker, names(list), 0);
                setValues(countyPicker, names(countiesOf(list, 0)), 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setValues(countyPicker, names(countiesOf(citiesOf(provincePicker.getValue()), newVal)), 0);
            }
        });
        return new NumberPicker[]{provincePicker, cityPicker, countyPicker};
    }

    @Override
    void onConfirm() {
        if (onAddressPickListener == null || provinces == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(Math.min(provincePicker.getValue(), provinces.size() - 1));
        List<City> cities = province.getCities() == null ? new ArrayList<City>() : province.getCities();
        City city = cities.isEmpty() ? null : cities.get(Math.min(cityPicker.getValue(), cities.size() - 1));
        List<County> counties = city == null || city.getCounties() == null ? new ArrayList<County>() : city.getCounties();
        County county = counties.isEmpty() ? null : counties.get(Math.min(countyPicker.getValue(), counties.size() - 1));
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    private List<City> citiesOf(int provinceIndex) {
        if (provinces == null || provinceIndex < 0 || provinceIndex >= provinces.size()
                || provinces.get(provinceIndex).getCities() == null) {
            return new ArrayList<>();
        }
        return provinces.get(provinceIndex).getCities();
    }

    private static List<County> countiesOf(List<City> cities, int cityIndex) {
        if (cityIndex < 0 || cityIndex >= cities.size() || cities.get(cityIndex).getCounties() == null) {
            return new ArrayList<>();
        }
        return cities.get(cityIndex).getCounties();
    }

    private static String[] names(List<? extends Area> areas) {
        if (areas == null) {
            return new String[0];
        }
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            String name = areas.get(i).getAreaName();
            names[i] = name == null ? "" : name;
        }
        return names;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        if (areas == null || name == null) {
            return 0;
        }
        for (int i = 0; i < areas.size(); i++) {
            String areaName = areas.get(i).getAreaName();
            if (areaName != null && (areaName.equals(name) || areaName.startsWith(name))) {
                return i;
            }
        }
        return 0;
    }
}
