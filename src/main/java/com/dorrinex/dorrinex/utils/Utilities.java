/*
 * Turns a full list of option names and a comma-separated string of chosen names into
 * MultipleSelectDataModel entries. It makes one entry per option, in the same order, and checks an
 * entry when its name appears among the chosen names.
 */
package com.dorrinex.dorrinex.utils;

import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utilities {


    /**
     * To set selected value in multiselect
     */
    public static List<MultipleSelectDataModel> getSelectedList(List<String> fullListItem,
                                                                String getSelectedValue) {

        List<MultipleSelectDataModel> multipleSelectDataModels
                = new ArrayList<>();

        // A null selection string throws here. An empty string yields one empty element, so
        // nothing matches unless an option trims to empty. A string of only commas yields no
        // elements, so the inner loop never runs and the flag is left untouched.
        List<String> selectedListItem =
                Arrays.asList(getSelectedValue.split(","));

        //Looping all item of listing
        for (int i = 0; i < fullListItem.size(); i++) {
            MultipleSelectDataModel multipleSelectDataModel
                    = new MultipleSelectDataModel();

            multipleSelectDataModel.setName(fullListItem.get(i));

            //Looping the whole selected item
            for (int j = 0; j < selectedListItem.size(); j++) {


                //If Match Found bolean set true or set false
                if (fullListItem.get(i).trim().equals(selectedListItem.get(j).trim())) {
                    // Both sides are trimmed before comparing, so with options A and B and the
                    // selection "B, C", B is checked and A is not.
                    multipleSelectDataModel.setChecked(true);
                    break;
                } else {
                    multipleSelectDataModel.setChecked(false);
                }
            }

            multipleSelectDataModels.add(multipleSelectDataModel);
        }

        return multipleSelectDataModels;
    }
}
