/*
 * Combines the path contents that come before it in a drawing list into one path, following the
 * model's mode. absorbContent moves those contents out of the list into pathContents. getPath then
 * either appends them all or, for the boolean modes, splits them into the first entry and the rest
 * and combines the two with Path.op. All three work paths are reused and reset on each call.
 */
package app.reward;

import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.animation.content.PathContent;
import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * <h1>轮廓组装</h1>
 * <p>按合并模式把多条路径组合成一条
 */
@TargetApi(19)
public class MergePathsContent implements PathContent, ContentAbsorber {

    /** 轮廓合并模式 */
    public final MergePathsModel pathsModel;

    /** 用于操作的路径 */
    public final Path firstPath = new Path();

    /** 由其他所有路径组成的单个路径 */
    public final Path remainingPath = new Path();

    /** 合并后 */
    public final Path resultPath = new Path();

    /** 轮廓 */
    public final List<PathContent> pathContents = new ArrayList<>();

    public MergePathsContent( MergePathsModel pathsModel ) {
        this.pathsModel = pathsModel;
    }

    @TargetApi(19)
    public final void applyPathOp( Path.Op op ) {
        // Both operand paths are reused across calls, so they are emptied first.
        remainingPath.reset();
        firstPath.reset();

        // Entries n-1 down to 1 form the second operand and entry 0 alone forms the first. With
        // pathContents [A, B, C] and INTERSECT, the result is A intersected with the combined path
        // of C and B.
        for( int i = pathContents.size() - 1; i >= 1; i-- ) { // 从最后一个到索引 1
            PathContent content = pathContents.get(i);
            if( content instanceof ContentGroup ) {
                ContentGroup pathGroup = (ContentGroup) content;
                List<PathContent> pathContents = pathGroup.getPathList();

                // 轮廓，加上 Transform 的属性，从后到前
                for( int j = pathContents.size() - 1; j >= 0; j-- ) {

                    Path path = pathContents.get(j).getPath();
                    Matrix transform;
                    if( pathGroup.transform != null ) {
                        transform = pathGroup.transform.getMatrix();
                    } else {
                        pathGroup.matrix.reset();
                        transform = pathGroup.matrix;
                    }
                    // Transforms the child's path in place with the group's matrix, or with the
                    // group's reset (identity) matrix when it has no transform.
                    path.transform(transform);
                    remainingPath.addPath(path);
                }
            } else {
                remainingPath.addPath(content.getPath());
            }
        }

        // Requires at least one entry, since get(0) throws on an empty list.
        PathContent content = pathContents.get(0);
        if( content instanceof ContentGroup ) {
            ContentGroup pathGroup = (ContentGroup) content;
            List<PathContent> pathContents = pathGroup.getPathList();

            // 轮廓，加上 Transform 的属性，从前到后
            for( int j = 0; j < pathContents.size(); j++ ) {

                Path path = pathContents.get(j).getPath();
                Matrix transform;
                if( pathGroup.transform != null ) {
                    transform = pathGroup.transform.getMatrix();
                } else {
                    pathGroup.matrix.reset();
                    transform = pathGroup.matrix;
                }
                path.transform(transform);
                firstPath.addPath(path);
            }
        } else {
            firstPath.set(content.getPath());
        }

        // Path.op needs API 19, which is why the TargetApi annotations are there.
        resultPath.op(firstPath, remainingPath, op);
    }

    @Override
    public void setContents( List<DrawContent> temp, List<DrawContent> changes ) {
        for( int i = 0; i < pathContents.size(); i++ ) {
            pathContents.get(i).setContents(temp, changes);
        }
    }

    @Override // 把排在自身之前的路径内容移入 pathContents
    public void absorbContent( ListIterator<DrawContent> changes ) {
        while( changes.hasPrevious() && changes.previous() != this );
        while( changes.hasPrevious() ) {
            DrawContent change = changes.previous();
            if( change instanceof PathContent ) {
                pathContents.add((PathContent) change);
                // Removing each path content from the shared list hands it over to this object.
                changes.remove();
            }
        }
    }

    @Override
    public Path getPath() {
        resultPath.reset();
        // A hidden model gets the empty path that was just reset.
        if( pathsModel.hidden ) {
            return resultPath;
        }
        // Any ordinal outside 0 to 4 leaves resultPath empty.
        switch( ArrayFactory.ordinal(pathsModel.mode) ) {
            case 0:
                // 添加
                for( int i = 0; i < pathContents.size(); i++ ) {
                    resultPath.addPath(pathContents.get(i).getPath());
                }
                break;
            case 1:
                applyPathOp(Path.Op.UNION);
                break;
            case 2:
                // With these operands, this gives the remaining paths minus the path of entry 0.
                applyPathOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                applyPathOp(Path.Op.INTERSECT);
                break;
            case 4:
                applyPathOp(Path.Op.XOR);
                break;
        }
        return resultPath;
    }
}
