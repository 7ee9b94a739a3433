/*
 * Lays out a pet-tag overlay around a tag view, given its screen position and size. When animated
 * is set, it copies the pet drawable into the overlay at the same place and size and positions the
 * top and bottom labels around it. In every case it places the menu on the side of the pet with
 * room, chooses whether the menu opens up or down, and toggles it after layout. It always returns
 * Point(0, 0).
 */
package app.reward

import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.renretro.dorneren.App
import kotlin.jvm.internal.Lambda

class PetTagPositioner(val animated: Boolean) : Lambda<Any>(4), (View, Point, Size, View) -> Any {
    override fun invoke(
        tagView: View,
        tagPosition: Point,
        tagSize: Size,
        view: View
    ): Any {
        val binding = PetTagBinding.bind(view)
        if (animated) {
            //initList imageView
            val petImageView = binding.petImage
            val imageView: ImageView =
                tagView.findViewById(com.renretro.beautify.collection.pets.R.id.pet)!!
            petImageView.setImageDrawable(imageView.drawable)
            val petImageLayoutParam = petImageView.layoutParams as FrameLayout.LayoutParams
            petImageLayoutParam.width = tagSize.width
            petImageLayoutParam.height = tagSize.height
            petImageLayoutParam.leftMargin = tagPosition.x
            petImageLayoutParam.topMargin = tagPosition.y
            petImageView.layoutParams = petImageLayoutParam
            //initList topLabel
            val topLabel = binding.topLabel
            // The top label starts three quarters across the pet and sits its own height plus 30
            // px above the pet: x 100, width 200, y 400 and label height 40 give margins 250 and
            // 330.
            val topLabelPosition = Point(
                tagPosition.x + tagSize.width * 3 / 4,
                tagPosition.y - topLabel.height
            )
            val topLabelLayoutParam = topLabel.layoutParams as FrameLayout.LayoutParams
            topLabelLayoutParam.leftMargin = topLabelPosition.x
            topLabelLayoutParam.topMargin = topLabelPosition.y - 30
            topLabel.layoutParams = topLabelLayoutParam
            //initList bottomLabel
            val bottomLabel = binding.bottomLabel
            val bottomLabelPosition = Point(
                tagPosition.x + tagSize.width / 2,
                tagPosition.y + tagSize.height - bottomLabel.height
            )
            val bottomLabelLayoutParam = bottomLabel.layoutParams as FrameLayout.LayoutParams
            bottomLabelLayoutParam.leftMargin = bottomLabelPosition.x
            bottomLabelLayoutParam.topMargin = bottomLabelPosition.y
            bottomLabel.layoutParams = bottomLabelLayoutParam
        }
        //initList menu
        val menu = binding.menu
        val realSize = Point()
        val windowManager =
            App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealSize(realSize)
        val availableWidth = realSize.x
        // Half of one button's share of the menu height: height 300 with 3 buttons gives 50, and
        // the menu overlaps the pet by this much.
        val halfButtonHeight = menu.height / (menu.buttonCount * 2)
        val availableCenterLeft = tagPosition.x
        val availableLeft = (availableWidth - tagSize.width) / 2
        //宠物位于屏幕右半侧时菜单放在其左侧
        val labelOnLeft: Boolean
        // availableLeft is the x that would centre the pet on screen. With a 1080 px screen and a
        // 200 px pet it is 440. At or past it the menu goes left, clamped at 0. Otherwise it goes
        // right, clamped so that it stays on screen.
        val menuX = if (availableCenterLeft >= availableLeft) {
            labelOnLeft = true
            (tagPosition.x - menu.width + halfButtonHeight).coerceAtLeast(0)
        } else {
            labelOnLeft = false
            (tagPosition.x + tagSize.width - halfButtonHeight)
                .coerceAtMost(availableWidth - menu.width)
        }
        val openUp: Boolean
        // If the menu can't fit above the pet, it starts at the pet's top and opens down;
        // otherwise its bottom sits at the pet's vertical middle.
        val menuY = if (tagPosition.y < menu.height) {
            openUp = false
            tagPosition.y
        } else {
            openUp = true
            tagPosition.y - menu.height + tagSize.height / 2
        }
        val position = Point(menuX, menuY)
        val leftMargin = position.x
        val topMargin = position.y
        menu.setOpenDirection(openUp)
        menu.setLabelSide(labelOnLeft)
        val menuLayoutParam = menu.layoutParams as FrameLayout.LayoutParams
        menuLayoutParam.leftMargin = leftMargin
        menuLayoutParam.topMargin = topMargin
        menu.layoutParams = menuLayoutParam
        // Posted so that the new margins are applied before toggling.
        menu.post { menu.toggle() }
        return Point(0, 0)
    }
}
