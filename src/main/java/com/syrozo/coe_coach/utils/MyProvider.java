/*
 * Adds no members; all behavior is inherited from androidx FileProvider.
 */
package com.syrozo.coe_coach.utils;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
