package com.meldelix.words.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.meldelix.gwf.SoundManager;
import com.meldelix.words.Constants;
import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds up to seven rack pieces in mPieces, one per slot, drawn in a strip along the bottom of the
 * canvas. A null entry is an open slot. addPiece and addPieceAtSlot check for or remove the piece
 * first, so one piece object fills at most one slot.
 */
public class UIRackView implements Constants, WordTypes {

    public WordsActivity mActivity;

    /** game object */
    public WordGame mGame;

    // Rack container image.
    private Bitmap mRackImage;
    
    private Rect mPieceRect; // used for hit test
    
    // boolean to hint for whether animation are enabled in the rack
    public boolean mAnimationEnabled;
    
    public boolean mResetRack;
        
    /**
     * This is static and shared by every instance. updateCanvasDimensions sets it and the static
     * getRackPosition reads it, so it stays 0 until the first layout pass.
     */
    public static int mRackY;

    /**
     * This is static too, so constructing another rack overwrites it for all instances.
     */
    public static int mRackTopOffset;

    public UIRackView(Resources res, int topOffset) {
        mRackImage = BitmapFactory.decodeResource(res, R.drawable.rack_top);
        mRect = new Rect();
        mPieceRect = new Rect();
        mRackTopOffset = topOffset;
        mAnimationEnabled = true;
        mResetRack = false;
        // mPieces is initialized at its declaration, which runs before this body, so this loop
        // sees a seven-entry array.
        removeAllPieces();
    }

    void setActivity(WordsActivity activity) {
        mActivity = activity;
    }

    /**
     * 
     * @param pieceSlotInRack 0-index slot of piece in rack to get
     *        position for
     */
    public static Point getRackPosition(int pieceSlotInRack) {
        // Slots sit one tile width apart with a 2 pixel left margin, and all share one y. With a
        // 60 pixel tile, slot 3 gives x = 182.
        Point pt = new Point ( (WordTile.getTileSize() * pieceSlotInRack)
                + 2, mRackTopOffset + mRackY);
        return pt;
    }

    /**
     * call when the layout changes and dimension need to be updated
     * @param res app resources
     * @param canvasWidth width of canvas
     * @param canvasHeight height of canvas
     */
    public void updateCanvasDimensions(Resources res, int canvasWidth, int canvasHeight, int tileSize) {
        // The rack image is only replaced when it is shorter than a tile. It is then stretched to
        // the full canvas width and to one tile plus the top offset above and below. For example,
        // offset 5 and tile 60 give a height of 70.
        if (mRackImage.getHeight() < tileSize) {
            //resize the background container if it's too small
            Bitmap temp = BitmapFactory.decodeResource(res,
                    R.drawable.rack_top);
            mRackImage = Bitmap.createScaledBitmap(temp, canvasWidth, mRackTopOffset * 2 + tileSize, true);
        }
        // Anchors the rack to the bottom of the canvas.
        mRackY = canvasHeight - mRackImage.getHeight();
        mRect.left = 0;
        mRect.right = mRackImage.getWidth();
        mRect.top = mRackY;
        mRect.bottom = mRect.top + mRackImage.getHeight(); 

        mPieceRect.left = 0;
        // Each hit-test cell is one seventh of the rack image width, which can differ from the
        // tile width that getRackPosition uses.
        mPieceRect.right = mRackImage.getWidth() / 7;
        mPieceRect.top = mRackY;
        mPieceRect.bottom = mRect.bottom;

        // need to update the x/y position of the pieces
        for (int i = 0; i < mPieces.length; i++) {

            // mRackY may have changed, so every present piece is placed again.
            Point pt = getRackPosition(i);

            if (mPieces[i] != null){
                mPieces[i].placeOnRack(pt.x, pt.y);
            }
        }
    }

    private Rect mRect;

    public boolean isTouched(int x, int y){
        return mRect.contains(x, y);
    }

    // Returns true if x,y is on rack or below it
    public boolean isTouchedExtended(int x, int y){
        // Copies the rect so mRect stays unchanged. The area doubles downward: top 700 and height
        // 100 accept y from 700 up to 899.
        Rect temp = new Rect(mRect);
        temp.bottom += temp.height();
        return temp.contains(x, y);
    }

    public int getHeight(){
        return mRackImage.getHeight();
    }

    public void resetRack() {
        // Only sets a flag; the pieces are placed again on the next gameTick.
        mResetRack = true;
    }

    public void drawTempBoardTiles() {
        for (int i = 0; i < mPieces.length; i++) {
            // Pieces in state 2 are drawn here and skipped by drawRack, so the two methods
            // together draw each piece once.
            if (mPieces[i] != null && mPieces[i].mPieceState == 2) {
                mPieces[i].draw();
            }
        }
    }

    public PieceImage[] mPieces = new PieceImage[7];

    public void drawRack(Canvas canvas) {

        //need to draw the rack under the pieces
        canvas.drawBitmap(mRackImage, 0, mRackY, null);

        for (int i = 0; i < mPieces.length; i++) {
            if (mPieces[i] != null && mPieces[i].mPieceState != 2) {
                mPieces[i].draw();
            }
        }
    }

    public void gameTick(float dt) {
        
        if (mResetRack == true) {
            // Runs on the tick, and the flag is cleared only after placePiecesOnRack returns.
            mActivity.placePiecesOnRack(null, true);
            mResetRack = false;
        }        

        for (int i = 0; i < mPieces.length; i++) {
            if (mPieces[i] != null) {
                mPieces[i].gameTick(dt);
            }
        }
    }
    
    public void removePieceById(int pieceId){
        int piece = findPieceById(pieceId);
        if(piece >= 0) {
            removePieceAtSlot(piece);
        }
    }

    public void removePiece(PieceImage pieceImageView) {
        int piece = findPiece(pieceImageView);
        if(piece >= 0){
            removePieceAtSlot(piece);
        }
    }

    public void removePieceAtSlot(int slot) {
        // Out-of-range slots are ignored.
        if (slot >= 0 && slot < mPieces.length) {
            mPieces[slot] = null;
        }
    }

    public int getNumberOfPieces() {
        int count = 0;
        for (int i = 0; i < mPieces.length; i++) {
            if (mPieces[i] != null) {
                count++;
            }
        }
        return count;
    }

    public void removeAllPieces(){
        for (int i = 0; i < mPieces.length; i++) {
            mPieces[i] = null;
        }
    }
    
    public int findPieceById(int pieceId) {
        for (int i = 0; i < mPieces.length; i++) {
            final PieceImage aPiece = mPieces[i];
            if (aPiece != null && pieceId == aPiece.mPieceId) {
                return i;
            }
        }
        return -1;
    }

    public int findPiece(PieceImage pieceImageView) {
        for (int i = 0; i < mPieces.length; i++) {
            final PieceImage aPiece = mPieces[i];
            // Matches by reference, not by id.
            if (aPiece != null && pieceImageView == aPiece) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when no piece with that id is on the rack.
     */
    public WordPiece getPiecebyId(int pieceId) {
        WordPiece wordPiece = null;
        for (int i = 0; i < mPieces.length; i++) {
            PieceImage pieceImageView = mPieces[i];
            if (pieceImageView != null && pieceImageView.mPieceId == pieceId) {
                wordPiece = mGame.getPieceById(pieceImageView.mPieceId);
                break;
            }
        }
        return wordPiece;
    }

    /**
     * Add pieceImageView to the rack
     * @param pieceImageView
     * @return true only if pieceImageView was added to rack.  If pieceImageView
     *         is already in the rack, false will be returned.  If rack has
     *         no open spot then false is also returned.
     */
    public boolean addPiece(PieceImage pieceImageView){

        if(findPiece(pieceImageView) >= 0){ // it's already in the rack!
            return false;
        }

        int openSlot = findFirstOpenSlot();

        if(openSlot < 0){ // Uh oh, no room in the rack!
            return false;
        }
        mPieces[openSlot] = pieceImageView;

        // notify the piece that it is on the rack
        Point pt = getRackPosition(openSlot);
        mPieces[openSlot].placeOnRack(pt.x, pt.y);

        return true;
    }

    public void shufflePieceToSlot(PieceImage pieceImageView, int slot){
        Point pt = getRackPosition(slot);
        // Without animation, the piece jumps straight to the slot.
        if(!mAnimationEnabled){
            pieceImageView.placeOnRack(pt.x, pt.y);
        } else {
            pieceImageView.shuffle(pt.x, pt.y);
        }
    }

    public void movePieceToSlot(PieceImage pieceImageView, int slot){
        movePieceToSlot(pieceImageView, slot, 300);
    }

    public void movePieceToSlot(PieceImage pieceImageView, int slot, float animSpeedFactor){
        Point pt = getRackPosition(slot);
        if(!mAnimationEnabled){
            pieceImageView.placeOnRack(pt.x, pt.y);
        } else {
            // The animated path here uses recallToRack, while shufflePieceToSlot uses shuffle.
            pieceImageView.recallToRack(pt.x, pt.y);
        }
    }

    public boolean isSlotOpen(int slot){
        if(slot < 0 || slot >= mPieces.length) {
            return false;
        }
        return (mPieces[slot] == null);
    }

    public boolean addPieceAtSlot(PieceImage pieceImageView, int slot){
        return addPieceAtSlot(pieceImageView, slot, 300, true);
    }

    public boolean addPieceAtSlot(PieceImage pieceImageView, 
            int slot, float animSpeedFactor, boolean movePieceToRack)
    {
        // Frees the piece's own slot if it is already on the rack. Moving within the rack
        // therefore cannot duplicate it, and this leaves an open slot for the shift below.
        removePiece(pieceImageView);

        // If slot is open, no problem, put the piece in the slot
        if(!isSlotOpen(slot)){

            // If slot is closed then we shift pieces:
            // Shift pieces from the first open slot to the left of slot left.
            // If there is no open slot, then shift pieces from the first open
            // slot to the right of slot right.
            // Once pieces are shifted, we can add our new piece at the empty
            // slot position.
            int openSlot = -1;
            int i = 0;
            // Look for open slot to left
            for(i = slot-1; i >= 0; i--){
                if(isSlotOpen(i)){
                    openSlot = i;
                    break;
                }
            }
            if(openSlot < 0){
                // No open slot to the left, look for one to the right
                for(i = slot+1; i < mPieces.length; i++){
                    if(isSlotOpen(i)){
                        openSlot = i;
                        break;
                    }
                }
            }

            // Example: [A,B,_,C,D,E,F] with X added at slot 4. The open slot is 2, so C and D move
            // left one and X lands at 4, giving [A,B,C,D,X,E,F]. A gap on the left is used even
            // when a gap on the right is nearer.
            if(openSlot < slot){
                // for every slot from the open one to slot include, left shift
                for(i = openSlot+1; i <= slot; i++){
                    int toSlot = i-1;
                    PieceImage p = mPieces[i];
                    mPieces[toSlot] = p;
                    // The array is always updated, but pieces in state 2 are not animated.
                    if(p.mPieceState != 2){
                        shufflePieceToSlot(p, toSlot);
                    }
                }
            } else {
                // for every slot from the open one to slot, right shift
                for(i = openSlot-1; i >= slot; i--){
                    int toSlot = i+1;
                    // shift
                    PieceImage p = mPieces[i];
                    mPieces[toSlot] = p;
                    if(p.mPieceState != 2){
                        shufflePieceToSlot(p, toSlot);
                    }
                }
            }
            // Now, the slot should be open
        }

        // Any earlier occupant was shifted out above, so this only fills an open slot.
        mPieces[slot] = pieceImageView;
        
        // notify the piece that it is on the rack
        if (movePieceToRack) {
            movePieceToSlot(pieceImageView, slot, animSpeedFactor);
        }

        return true;

    }

    public int findFirstOpenSlot(){
        for (int i = 0; i < mPieces.length; i++) {
            if(isSlotOpen(i)){
                return i;
            }
        }
        return -1;
    }    

    public void recallPiece(PieceImage pieceImageView){
        int piece = findPiece(pieceImageView);
        if(piece >= 0){
            PieceImage wordPiece = pieceImageView;
            WordPiece wp = mGame.getPieceById(wordPiece.mPieceId); 
            if(wp!=null){
                // Letter 26 is the zero-point piece with an empty label in
                // createPieceDefinitions305. Its text is cleared when it goes back to the rack.
                if(wp.mLetter == 26){
                    wp.mPieceString = "";
                    PieceImage pImage = pieceImageView;
                    pImage.mPieceStringLabel = "";
                }
            }

            movePieceToSlot(pieceImageView, piece);
        }
    }

    public void shuffle() {

        ArrayList<PieceImage> pieceList = new ArrayList<PieceImage>();
        for (int i = 0; i < mPieces.length; i++) {
            PieceImage piece = mPieces[i];
            if (piece != null){
                // Aborts before anything changes, so one busy piece leaves the rack as it was.
                if (piece.mPieceState != 0){
                    // oops, abort, one of the pieces is busy...
                    return;
                }
                pieceList.add(piece);
            }
        }

        // Because the rack is cleared first, each addPieceAtSlot below finds its slot open. No
        // shifting occurs, and the pieces end packed into slots 0 to n-1, which closes any gaps.
        removeAllPieces();

        Collections.shuffle(pieceList);

        for (int i = 0; i < pieceList.size(); i++) {
            PieceImage piece = pieceList.get(i);
            if (piece != null){
                addPieceAtSlot(piece, i);	
            }
        }
        SoundManager.playSound(8);
    }

    /**
     * Returns true only if a piece in the rack is blooping.
     * 
     * @return true or false
     */
    public boolean isRackBlooping() {
        for (int i = 0; i < mPieces.length; i++) {
            if (mPieces[i] != null){
                if (mPieces[i].isBlooping()){
                    return true ;
                }
            }
        }
        return false ;
    }

    public void recallAllPieces() {
        for (int i = 0; i < mPieces.length; i++) {
            PieceImage piece = mPieces[i];
            if (piece != null){
                // Each piece is recalled to the slot it already holds.
                recallPieceById(piece.mPieceId);
            }
        }
    }

    
    public void recallPieceById(int pieceId) {
        PieceImage pieceObject = null;
        int pieceIndex = -1;
        for (int i = 0; i < mPieces.length; i++) {
            if (mPieces[i] != null && mPieces[i].mPieceId == pieceId) {
                pieceIndex = i;
                pieceObject = mPieces[i];
                break;
            }
        }
        if (pieceObject != null) {
            WordPiece wp = mGame.getPieceById(pieceId);
            if (wp != null) {
                if (wp.mLetter == 26) {
                    wp.mPieceString = "";
                    pieceObject.mPieceStringLabel = "";
                    // Unlike recallPiece, this also resets the point value.
                    pieceObject.mPointValue = 0;
                }
            }
            
            // Start the animation from the board point to the position in rack.
            Point pt = mActivity.mSurface.gameBoardToCanvasCoordiantes(pieceObject.getX(), pieceObject.getY());
            // getX and getY are converted to canvas coordinates before setPosition, because the
            // target from getRackPosition is in canvas coordinates.
            pieceObject.setPosition(pt.x, pt.y);
            
            pt = getRackPosition(pieceIndex);
            pieceObject.recallToRack(pt.x, pt.y);
        }
    }

    /**
     * Returns the slot in the rack which intersects point or -1 if none
     * @param canvasCoordinates contains point in canvas coordinates
     * @return a tile id between 0 and 6 or -1 if no tile
     */
    public int getSlotFromPoint(Point canvasCoordinates) {
        int pieceTop;
        int pieceBottom;
        // Cells start at x = 0 and are each mPieceRect wide. Right and bottom edges are exclusive.
        for(int i=0; i < 7; i++){
            int pieceLeft = mPieceRect.width() * i;
            int pieceRight = pieceLeft + mPieceRect.width();
            pieceTop = mPieceRect.top;
            pieceBottom = mPieceRect.bottom ;
            if (canvasCoordinates.x >= pieceLeft
                    && canvasCoordinates.x < pieceRight
                    && canvasCoordinates.y >= pieceTop
                    && canvasCoordinates.y < pieceBottom){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the slot in the rack which intersects point or -1 if none.
     * Returns a slot if y value is within tile height or extended below tile
     * by rack height.
     * @param canvasCoordinates contains point in canvas coordinates
     * @return a tile id between 0 and 6 or -1 if no tile
     */
    public int getSlotFromPointExpandedDown(Point canvasCoordinates) {
        int pieceTop;
        int pieceBottom;
        for(int i=0; i < 7; i++){
            // The accepted band starts a quarter of the rack height below its top and extends one
            // rack height below its bottom. For example, top 700 and height 80 accept y from 720
            // up to 859.
            float t = ((float)(mPieceRect.bottom - mPieceRect.top))*0.25f;
            float yc0 = (float)mPieceRect.top + t;
            int pieceLeft = mPieceRect.width() * i;
            int pieceRight = pieceLeft + mPieceRect.width();
            pieceTop = (int)yc0;
            pieceBottom = mPieceRect.bottom + mPieceRect.height();
            if (canvasCoordinates.x >= pieceLeft
                    && canvasCoordinates.x < pieceRight
                    && canvasCoordinates.y >= pieceTop
                    && canvasCoordinates.y < pieceBottom){
                return i;
            }
        }
        return -1;
    }

    public void animationEnabled(boolean val) {
        mAnimationEnabled = val;
    }

    public PieceImage getPieceAtSlot(int slotId) {
        // slotId must be 0 to 6; other values throw ArrayIndexOutOfBoundsException.
        return mPieces[slotId];
    }
    
    public boolean hasPieceWithState(int pieceState) {
        for (int i = 0; i < mPieces.length; i++) {
            if (mPieces[i] != null) {
                if (mPieces[i].mPieceState == pieceState) {
                    return true;
                }
            }
        }
        return false;
    }

    // clean up all resouces
    public void cleanUp() {
        // clean up the mRackImage
        if ( mRackImage != null ) {
            // After this, drawRack, getHeight and updateCanvasDimensions must not be called, since
            // they read mRackImage.
            mRackImage.recycle();
        }
        mRackImage = null;
        mActivity = null;
    }
}
